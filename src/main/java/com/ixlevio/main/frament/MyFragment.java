/*
 * Shows the signed-in user's page: avatar, nickname, score, order count and total earnings, plus
 * rows that open other screens. onCreateView binds the views, registers with EventBus and fills
 * the name and avatar from the user info cached in DeviceHelper. onResume and every
 * ChangeUserInfoBean event call getPersonalInfo, whose two request callbacks refresh the views and
 * store the alipay and wechatapp bind states. Those states and the shown score are handed to
 * ActivityIntegral when its row is tapped. The EventBus registration made in onCreateView is
 * undone in onDestroyView.
 */
package com.ixlevio.main.frament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.AboutUsActivity;
import com.ixlevio.activity.ActivityIntegral;
import com.ixlevio.activity.HelpCenterActivity;
import com.ixlevio.activity.DownLoadAppActivity;
import com.ixlevio.activity.FeedBackActivity;
import com.ixlevio.activity.FriendsActivity;
import com.ixlevio.activity.MallActivity;
import com.ixlevio.activity.MallorderActivity;
import com.ixlevio.activity.MyCreditDataActivity;
import com.ixlevio.activity.MygiftCertificateActivity;
import com.ixlevio.activity.PersonalinformationActivity;
import com.ixlevio.activity.SystemSettingsActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.ChangeUserInfoBean;
import com.ixlevio.bean.GetPersonalInfoBean;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment {
    /**
     * Tag used to log a failed personal-info request.
     */
    public static final String TAG = MyFragment.class.getSimpleName();
    @BindView(R.id.head_imageview)
    ImageView head_imageview;
    @BindView(R.id.user_name_textview)
    TextView user_name_textview;
    @BindView(R.id.current_jifen_account)
    TextView current_jifen_account;
    @BindView(R.id.toudi_num_textview)
    TextView toudi_num_textview;
    @BindView(R.id.leiji_shouyi_textview)
    TextView leiji_shouyi_textview;
    @BindView(R.id.business_order_linearlayout)
    LinearLayout business_order_linearlayout;
    /**
     * The field name ends in "s" but binds my_recyclingbag_linearlayout. Clicks are routed by view
     * id, not by field, so the name has no effect.
     */
    @BindView(R.id.my_recyclingbag_linearlayout)
    LinearLayout my_recyclingbag_linearlayouts;
    @BindView(R.id.my_gift_certificate_linearlayout)
    LinearLayout my_gift_certificate_linearlayout;
    @BindView(R.id.my_invited_linearlayout)
    LinearLayout my_invited_linearlayout;
    @BindView(R.id.feedback_linearlayout)
    LinearLayout feedback_linearlayout;
    @BindView(R.id.system_setting_linearlayout)
    LinearLayout system_setting_linearlayout;
    @BindView(R.id.my_shopping_linearlayout)
    LinearLayout my_shopping_linearlayout;
    @BindView(R.id.about_us_linerlayout)
    LinearLayout about_us_linerlayout;
    @BindView(R.id.help_center_linerlayout)
    LinearLayout help_center_linerlayout;
    @BindView(R.id.head_imageview_relativelayout)
    RelativeLayout head_imageview_relativelayout;
    /**
     * One shared Gson instance from MySimpleConvert parses both the personal-info and the wallet
     * responses.
     */
    Gson mGson = MySimpleConvert.getGson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes get no parent to apply
        // to, and the inflater argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_frgment_layout, null);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        // Registration is what lets getUserInfoEvent receive events. onDestroyView must
        // unregister, because EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    public void initView() {
        // Any null along the cached getter chain throws, and the catch then only prints the trace.
        // The name or avatar keeps its layout default until getPersonalInfo succeeds.
        try {
            user_name_textview.setText(DeviceHelper.getUserInfo().getData().getUserinfo().getNickname());
            // centerCrop fills the view before circleCrop masks it round. The placeholder shows
            // while loading.
            Glide.with(getActivity()).load(DeviceHelper.getUserInfo().getData().getUserinfo().getAvatar()).centerCrop().circleCrop().placeholder(R.mipmap.head_icon).into(head_imageview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all twelve ids listed above and dispatches on the view id. Each id has a
     * case, so every listed row opens a screen.
     */
    @OnClick({R.id.head_imageview_relativelayout, R.id.feedback_linearlayout, R.id.business_order_linearlayout, R.id.my_recyclingbag_linearlayout,
            R.id.my_gift_certificate_linearlayout, R.id.my_invited_linearlayout, R.id.system_setting_linearlayout, R.id.my_shopping_linearlayout,
            R.id.about_us_linerlayout, R.id.help_center_linerlayout, R.id.ll_AIntegral, R.id.ll_to_my_credit_data})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_AIntegral://积分
                Intent intent = new Intent(getActivity(), ActivityIntegral.class);
                // Passes the score text as currently shown, plus the bind states from the last
                // successful response. These are 0 if no response has arrived yet.
                intent.putExtra("asb",current_jifen_account.getText().toString());
                intent.putExtra("alipay",alipay);
                intent.putExtra("wechatapp",wechatapp);
                startActivity(intent);
                break;
            case R.id.ll_to_my_credit_data://点击打开我的积分记录
                startActivity(new Intent(getContext(), MyCreditDataActivity.class));
                break;
            case R.id.head_imageview_relativelayout:
                startActivity(new Intent(getActivity(), PersonalinformationActivity.class));
                break;
            case R.id.business_order_linearlayout://商圈订单
                startActivity(new Intent(getActivity(), MallorderActivity.class));
                break;
            case R.id.my_recyclingbag_linearlayout: //我的回收袋
                startActivity(new Intent(getActivity(), FriendsActivity.class));
                break;
            case R.id.my_gift_certificate_linearlayout://我的兑换礼券
                startActivity(new Intent(getActivity(), MygiftCertificateActivity.class));
                break;
            case R.id.my_invited_linearlayout://邀请好友
                startActivity(new Intent(getActivity(), DownLoadAppActivity.class));
                break;
            case R.id.feedback_linearlayout: //意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.system_setting_linearlayout://系统设置
                startActivity(new Intent(getActivity(), SystemSettingsActivity.class));
                break;
            case R.id.my_shopping_linearlayout://我要购物
                startActivity(new Intent(getActivity(), MallActivity.class));
                break;
            case R.id.about_us_linerlayout: //关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.help_center_linerlayout: //帮助中心
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes profile and wallet data every time the fragment becomes visible again, not
        // only on creation.
        getPersonalInfo();
    }

    /**
     * MAIN thread mode runs this on the main thread, so events posted from any thread can safely
     * start the requests that later touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfoEvent(ChangeUserInfoBean changeUserInfoBean) {
        getPersonalInfo();
    }
    /**
     * Bind states from the last successful personal-info response. They stay 0 until one arrives
     * and are read only when the integral row is clicked.
     */
    int alipay = 0;
    int wechatapp = 0;
    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        // Both requests start here with no ordering between them. Their callbacks update separate
        // views, so either may finish first.
        MainHttp.get().getPersonalInfo(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                LogPlus.INSTANCE.e("获取个人信息成功：" + response);
                GetPersonalInfoBean getPersonalInfoBean = mGson.fromJson(response, GetPersonalInfoBean.class);
                //渲染头像等数据
                if (getPersonalInfoBean.getData() == null) {
                    return;
                }
                LogPlus.INSTANCE.e("获取到的头像：" + getPersonalInfoBean.getData().getUserinfo().getAvatar());
                // Once the fragment is detached getActivity returns null and Glide cannot be
                // started. The avatar log above still runs in that case.
                if (getActivity() == null) {
                    return;
                }
                Glide.with(getActivity())
                        .load(getPersonalInfoBean.getData().getUserinfo().getAvatar())//头像路径
                        .centerCrop()//中心点缩放
                        .circleCrop()//圆形
                        .placeholder(R.mipmap.head_icon)//占位图
                        .into(head_imageview);
                user_name_textview.setText(getPersonalInfoBean.getData().getUserinfo().getNickname());
                current_jifen_account.setText(getPersonalInfoBean.getData().getUserinfo().getScore());
                // Saved for the ActivityIntegral click rather than shown here.
                alipay = getPersonalInfoBean.getData().getBind_alipay().getStatus();
                wechatapp = getPersonalInfoBean.getData().getBind_wechatapp().getStatus();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // A failure is only logged, and the views keep their previous values.
                Log.e(TAG, "获取个人信息失败：" + msg);
            }
        });
        //查询实时余额
        MainHttp.get().getmyWallet(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                // Parsed into the nested Wallet class below. Only order_num and order_money are
                // read from it.
                Wallet wallet = mGson.fromJson(response,Wallet.class);
                if (wallet.getData() == null) {
                    return;
                }
                // Appending "" turns the int into text. setText(int) would otherwise treat the
                // count as a string resource id.
                toudi_num_textview.setText(wallet.getData().getOrder_num()+"");
                // The double goes through Java string conversion, so 12.5 shows as "12.5" and 3
                // shows as "3.0".
                leiji_shouyi_textview.setText(""+wallet.getData().getOrder_money());
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });

    }

    /**
     * Gson fills these private fields by reflection from the wallet response. Its code, msg and
     * time are not read by this fragment.
     */
    static class Wallet {

        private int code;
        private String msg;
        private String time;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Wallet figures. Of these, only order_num and order_money reach the screen.
         */
        public static class DataBean {

            private String money;
            private String quota;
            private int order_num;
            private double order_money;
            private String exchange;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public double getOrder_money() {
                return order_money;
            }

            public void setOrder_money(double order_money) {
                this.order_money = order_money;
            }

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a recreated view can register again without
        // EventBus rejecting a duplicate.
        EventBus.getDefault().unregister(this);
    }
}
