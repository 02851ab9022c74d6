/*
 * Shows a grid of diamond-tier membership packages loaded from the server and lets the user pick a
 * package, a province/city/area and a payment method, then submits an order and passes its money
 * and paylog to a WeChat or an Alipay payment flow. getDiamondmembers fills the adapter and
 * preselects the first package. The adapter's click listener and the region picker write shared
 * fields (currentSelectedPackageBean, selectedPosition and the three region fields) that
 * doSubmitVipPackageOrder reads. is_now, taken from the response, decides whether new-customer or
 * original prices are shown. WeChat payment runs through RxJava observers; Alipay runs through a
 * string callback and then an AsyncTask, with alipayinfotext carrying the order string between
 * them.
 */
package com.ixlevio.main.vipfragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.MemberServiceAgreementActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AliPayDataBean;
import com.ixlevio.bean.PayResult;
import com.ixlevio.bean.VIPGoldBean;
import com.ixlevio.entity.SubmitVIPOrderResponseData;
import com.ixlevio.entity.WechatPayParamsResponseData;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.MyCallBack;
import com.ixlevio.utis.RegionalChooseUtil;
import com.ixlevio.utis.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

public class DiamondVipFragment extends Fragment {
    public static final String TAG = DiamondVipFragment.class.getSimpleName();

    @BindView(R.id.diamond_privilege_imageview)
    ImageView diamond_privilege_imageview;
    @BindView(R.id.diamond_vip_member_recyclerview)
    RecyclerView diamond_vip_member_recyclerview;
    @BindView(R.id.show_diamond_city_textview)
    TextView show_diamond_city_textview;
    @BindView(R.id.diamond_wechat_check_box)
    CheckBox diamond_wechat_check_box;//微信checkBox
    @BindView(R.id.diamond_alipay_check_box)
    CheckBox diamond_alipay_check_box;//支付宝checkBox
    @BindView(R.id.diamond_vip_member_price_textview)
    TextView diamond_vip_member_price_textview;
    @BindView(R.id.diamond_sure_pay_btn)
    TextView diamond_sure_pay_btn;//确认支付按钮

    @BindView(R.id.youhui_textview)
    TextView youhui_textview;
    @BindView(R.id.common_problem_relativelayout)
    RelativeLayout common_problem_relativelayout;
    @BindView(R.id.member_service_relativelayout)
    RelativeLayout member_service_relativelayout;
    @BindView(R.id.diamond_selector_city_relativelayout)
    RelativeLayout diamond_selector_city_relativelayout;
    @BindView(R.id.diamond_wechat_relativelayout)
    RelativeLayout diamond_wechat_relativelayout;
    @BindView(R.id.diamond_alipay_relativelayout)
    RelativeLayout diamond_alipay_relativelayout;
    private Gson mGson = MySimpleConvert.getGson();
    /**
     * Starts at 1, so cards bound before the response arrives show new-customer prices;
     * getDiamondmembers overwrites it with getIs_new(). When it is 1, cards show the new price,
     * the struck-through original price and the new-customer badge; any other value shows original
     * prices and hides the badge and the struck price.
     */
    int is_now = 1;
    /**
     * 1 means WeChat and 2 means Alipay. It is written both by the checkbox listeners and by taps
     * on the payment rows, while the submit path decides the method from the checkboxes
     * themselves.
     */
    int payType;
    /**
     * Order string from the Alipay parameters response, read by DoPaymentTask.doInBackground;
     * getAlipayCode assigns it before starting the task.
     */
    String alipayinfotext;
    /**
     * 当前选中的套餐对象
     */
    private VIPGoldBean.DataBean.TypeBean.PackageBean currentSelectedPackageBean;

    /**
     * 当前选择的省、市、区县
     */
    private RegionalChooseUtil.Regional currentSelectedProvince;
    private RegionalChooseUtil.City currentSelectedCity;
    private RegionalChooseUtil.Area currentSelectedArea;
    /**
     * Index of the card drawn with the highlighted background; 0 matches the first package that
     * getDiamondmembers preselects.
     */
    private int selectedPosition = 0;//默认位置
    /**
     * Selection is kept in two places: selectedPosition drives the card background, and each
     * bean's checked flag drives itemView's selected state.
     */
    private BaseRecyclerAdapter<VIPGoldBean.DataBean.TypeBean.PackageBean> mDiamondAdapter = new BaseRecyclerAdapter<VIPGoldBean.DataBean.TypeBean.PackageBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            final VIPGoldBean.DataBean.TypeBean.PackageBean packageBean = mDiamondAdapter.getItem(position);
            View diamond_vip_linealayout = holder.getView(R.id.diamond_vip_linealayout);
            View diamond_vip_member_sub_linearlayout = holder.getView(R.id.diamond_vip_member_sub_linearlayout);
            TextView diamond_new_costomer_textview = (TextView) holder.getView(R.id.diamond_new_costomer_textview);
            TextView diamond_continuous_year_package_textview = (TextView) holder.getView(R.id.diamond_continuous_year_package_textview);
            TextView diamond_new_price_textview = (TextView) holder.getView(R.id.diamond_new_price_textview);
            TextView diamond_original_price = (TextView) holder.getView(R.id.diamond_original_price);
            TextView diamond_original_renew_price = (TextView) holder.getView(R.id.diamond_original_renew_price);
            holder.itemView.setSelected(packageBean.isChecked());
            diamond_new_costomer_textview.bringToFront();//设置在最前
            diamond_continuous_year_package_textview.setText(packageBean.getTitle());
            // Example: with is_now 1 and a new price of "99", the card shows "￥99"; otherwise it
            // shows the original price.
            diamond_new_price_textview.setText("￥" + (is_now == 1 ? packageBean.getNew_price() : packageBean.getOriginal_price()));
            diamond_original_price.setText("￥" + packageBean.getOriginal_price());
            // The strike-through flag is added to the paint's existing flags, so the others are
            // kept.
            diamond_original_price.getPaint().setFlags(diamond_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Builds the renewal line from two string resources around the renewal price, choosing
            // the new or original renewal price by is_now.
            diamond_original_renew_price.setText(getResources().getString(R.string.annual_renewal_next_year) + (is_now == 1 ? packageBean.getNew_renew_price() : packageBean.getOriginal_renew_price()) + getResources().getString(R.string.yuan));
            diamond_original_price.setVisibility(is_now == 1 ? View.VISIBLE : View.GONE);
            // The badge text depends only on position: 0 uses first_year, 1 uses first_season and
            // 2 uses first_month, each followed by the new price and the yuan string.
            if (position == 0) {//第一年
                diamond_new_costomer_textview.setText(getResources().getString(R.string.first_year) + packageBean.getNew_price() + getResources().getString(R.string.yuan));
            } else if (position == 1) {//第一季
                diamond_new_costomer_textview.setText(getResources().getString(R.string.first_season) + packageBean.getNew_price() + getResources().getString(R.string.yuan));
            } else if (position == 2) {//第一月
                diamond_new_costomer_textview.setText(getResources().getString(R.string.first_month) + packageBean.getNew_price() + getResources().getString(R.string.yuan));
            }
            diamond_new_costomer_textview.setVisibility(is_now == 1 ? View.VISIBLE : View.GONE);
            // Every card not at selectedPosition is reset to the plain drawable; this matters
            // because holders are recycled and could otherwise keep an old highlight.
            if (selectedPosition == position) {
                holder.itemView.setVisibility(View.VISIBLE);
                diamond_vip_member_sub_linearlayout.setBackground(getResources().getDrawable(R.drawable.gold_vip_choose_selected_bg));//背景改一下
            } else {
                diamond_vip_member_sub_linearlayout.setBackground(getResources().getDrawable(R.drawable.vip_choose_bg));
            }
            // The listener captures this binding's position and packageBean, so a tap selects
            // exactly the item that was bound here.
            diamond_vip_linealayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the previous bean's flag keeps at most one bean checked; tapping
                    // the same card again does not clear it.
                    if (currentSelectedPackageBean != null) {
                        if (currentSelectedPackageBean != packageBean) {
                            currentSelectedPackageBean.setChecked(false);//不是当前选中的那个，设置未选中
                        }
                    }
                    selectedPosition = position;
                    packageBean.setChecked(!packageBean.isChecked());
                    diamond_vip_member_sub_linearlayout.setBackground(getResources().getDrawable(R.drawable.gold_vip_choose_selected_bg));//背景改一下
                    Log.e(TAG, "获取到的价格:" + packageBean.getNew_price());
                    // With is_now 1 the total reads "￥" plus the new price; otherwise it is the
                    // original price string without the currency sign.
                    diamond_vip_member_price_textview.setText(is_now == 1 ? "￥" + packageBean.getNew_price() : packageBean.getOriginal_price());
                    packageBean.setChecked(true);
                    currentSelectedPackageBean = packageBean;
                    String original_price = packageBean.getOriginal_price();//原价
                    String new_price = packageBean.getNew_price();//新客价
                    // Discount is the original price minus the charged price. For example,
                    // original "199" and new "99" give 100.0; when is_now is not 1, both operands
                    // are the original price, so the result is 0.0. Double.parseDouble throws
                    // NumberFormatException on a non-numeric price.
                    double youhui = sub(Double.parseDouble(original_price), Double.parseDouble((is_now == 1 ? new_price : packageBean.getOriginal_price())));
                    Log.e(TAG, "获取到的优惠金额：" + youhui);
                    youhui_textview.setText(getResources().getString(R.string.already_offered) + youhui + getResources().getString(R.string.yuan));
                    // Rebinding every card moves the highlighted background from the previously
                    // selected card to the one at the new selectedPosition.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.diamond_vip_member_adapter_layout;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the fragment container supplies the layout
        // parameters when the view is attached.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.diamond_vip_fragment_layout, null);
        // Binding must happen before any @BindView field is used, including in adapter and network
        // callbacks that run later.
        ButterKnife.bind(this, view);
        // Three package cards per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        diamond_vip_member_recyclerview.setLayoutManager(layoutManager);
        diamond_vip_member_recyclerview.setAdapter(mDiamondAdapter);
        diamond_privilege_imageview.setBackground(getResources().getDrawable(R.mipmap.ic_zshy));
        // The request starts after the adapter is attached, so setNewData in the callback renders
        // straight into the grid.
        getDiamondmembers();//得到接口的数据
        // Together the two listeners keep the checkboxes mutually exclusive. payType stays 0 until
        // one is chosen; an order is paid with whichever checkbox is checked.
        diamond_wechat_check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each listener acts only when its own box becomes checked. Unchecking the other box
            // fires that box's listener with isChecked false, which does nothing, so the two
            // listeners do not loop.
            if (diamond_wechat_check_box.isChecked()) {
                payType = 1;
                diamond_alipay_check_box.setChecked(false);
            }
        });
        diamond_alipay_check_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (diamond_alipay_check_box.isChecked()) {
                payType = 2;
                diamond_wechat_check_box.setChecked(false);
            }
        });
        return view;
    }

    @OnClick({R.id.member_service_relativelayout, R.id.diamond_sure_pay_btn, R.id.common_problem_relativelayout, R.id.diamond_selector_city_relativelayout, R.id.diamond_wechat_relativelayout, R.id.diamond_alipay_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both info rows open the same activity and differ only in the "memberservice" extra:
            // "member_server" here, "common_problem" below.
            case R.id.member_service_relativelayout:
                Intent intent2 = new Intent(getActivity(), MemberServiceAgreementActivity.class);
                intent2.putExtra("memberservice", "member_server");
                startActivity(intent2);
                break;
            case R.id.common_problem_relativelayout:
                Intent intent = new Intent(getActivity(), MemberServiceAgreementActivity.class);
                intent.putExtra("memberservice", "common_problem");
                startActivity(intent);
                break;
            case R.id.diamond_selector_city_relativelayout:
                // The picker callback stores all three region levels and dereferences each to
                // build the label, so a result must carry a province, city and area.
                RegionalChooseUtil.showPickerView(getActivity(), new MyCallBack() {
                    @Override
                    public void callBack(RegionalChooseUtil.ResultBean result) {
                        currentSelectedProvince = result.getProvince();
                        currentSelectedCity = result.getCity();
                        currentSelectedArea = result.getArea();
                        show_diamond_city_textview.setText(currentSelectedProvince.getName() + currentSelectedCity.getName() + currentSelectedArea.getName());
                    }

                    @Override
                    public void onOptionsSelectChange(int options1, int options2, int options3) {
                        LogPlus.INSTANCE.e("###选项滚动停止选择,options1->" + options1 + ",options2->" + options2 + ",options3->" + options3);
                    }
                });
                break;
            case R.id.diamond_sure_pay_btn:
                doSubmitVipPackageOrder();
                break;
            // Tapping the row sets payType directly and checks the box; the box's listener then
            // sets the same value and unchecks Alipay.
            case R.id.diamond_wechat_relativelayout:
                payType = 1;
                diamond_wechat_check_box.setChecked(true);
                diamond_alipay_check_box.setChecked(false);
                break;
            case R.id.diamond_alipay_relativelayout:
                payType = 2;
                diamond_alipay_check_box.setChecked(true);
                diamond_wechat_check_box.setChecked(false);
                break;
        }
    }

    //请求接口提交购买会员
    public void doSubmitVipPackageOrder() {
        // Without a package nothing is sent and the user sees no message; normally the first
        // package is preselected once the list loads.
        if (currentSelectedPackageBean == null) {
            LogPlus.INSTANCE.e("###未选择套餐###");
            return;
        }
        // If any region level is missing, the order is skipped with only a log line.
        if (currentSelectedProvince != null && currentSelectedCity != null && currentSelectedArea != null) {
            // With neither payment box checked no order is created.
            if (!diamond_wechat_check_box.isChecked() && !diamond_alipay_check_box.isChecked()) {
                ToastUtils.show("请选择支付方式");
                return;
            }
            // The numeric package id is turned into a string by concatenation for the request.
            String id = currentSelectedPackageBean.getId() + "";
            String province_id = currentSelectedProvince.getId();
            String city_id = currentSelectedCity.getId();
            String area_id = currentSelectedArea.getId();
            // The order is submitted once per tap, without resubscribing on error.
            MainHttp.get().submitVIPOrder(id, province_id, city_id, area_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubmitVIPOrderResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SubmitVIPOrderResponseData data) {
                            LogPlus.INSTANCE.e("###提交订单->" + data);
                            // The order response's money and paylog are passed unchanged to
                            // whichever payment request follows.
                            String money = data.getMoney();
                            String paylog = data.getPaylog();
                            // The checked checkbox decides the method; with neither checked nothing is paid.
                            if (diamond_wechat_check_box.isChecked()) {//微信支付
                                doGetWechatPayParamsThenPay(money, paylog);
                            } else if (diamond_alipay_check_box.isChecked()) {
                                getAlipayCode(money, paylog);
                            } else {
                                ToastUtils.show("请选择支付方式");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            LogPlus.INSTANCE.e("###未选择地区###");
        }
    }

    /**
     * 作用：调起微信客户端支付
     */
    private void doGetWechatPayParamsThenPay(String money, String paylog) {
        // retry(3) can fetch the WeChat parameters up to four times. Errors are logged and shown
        // to the user.
        MainHttp.get()
                .getWechatPayParams(money, paylog)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayParamsResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WechatPayParamsResponseData data) {
                        LogPlus.INSTANCE.e("###调起微信客户端支付### params->" + data);
                        // Each PayReq field is copied one by one from the server response, with
                        // packageValue coming from getPackageX.
                        PayReq request = new PayReq();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getPrepayid();
                        request.packageValue = data.getPackageX();
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp();
                        request.sign = data.getPaySign();
                        // The request goes through the static MainActivity.wxApi, which must
                        // already be set up when the parameters arrive.
                        MainActivity.wxApi.sendReq(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the membership list and shows the diamond packages, the preselected first package, its
     * total and its discount.
     */
    public void getDiamondmembers() {
        MainHttp.get().getvipMember(
                new MyStringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        VIPGoldBean vipGoldBean = mGson.fromJson(json, VIPGoldBean.class);
                        // Only a response code of 1 is processed; any other code leaves the grid
                        // empty with no message.
                        if (vipGoldBean.getCode() == 1) {
                            // Diamond packages are taken from the type entry at index 1, and only
                            // when its id equals 2; a type list with fewer than two entries makes
                            // get(1) throw.
                            if (vipGoldBean.getData().getType().get(1).getId() == 2) {
                                mDiamondAdapter.setNewData(vipGoldBean.getData().getType().get(1).getPackageX());
                                is_now = vipGoldBean.getData().getIs_new();
                                if (mDiamondAdapter.getData().size() != 0) {
                                    // Preselecting the first package matches selectedPosition's
                                    // default of 0, so the highlighted card and the submitted
                                    // package agree until the user taps another card.
                                    currentSelectedPackageBean = mDiamondAdapter.getData().get(0);
                                    currentSelectedPackageBean.setChecked(true);
                                    diamond_vip_member_price_textview.setText(is_now == 1 ? "￥" + currentSelectedPackageBean.getNew_price() : currentSelectedPackageBean.getOriginal_price());
                                    String original_price = currentSelectedPackageBean.getOriginal_price();
                                    String new_price = currentSelectedPackageBean.getNew_price();
                                    // Same discount calculation as in the card click listener,
                                    // applied to the preselected package.
                                    double youhui = sub(Double.parseDouble(original_price), Double.parseDouble((is_now == 1 ? new_price : currentSelectedPackageBean.getOriginal_price())));
                                    Log.e(TAG, "获取到的优惠金额：" + youhui);
                                    youhui_textview.setText(getResources().getString(R.string.already_offered) + youhui + getResources().getString(R.string.yuan));
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // A failed load is only logged; the grid stays empty and submitting
                        // returns early because no package is set.
                        Log.e(TAG, "钻石会员接口返回的数据失败：" + msg);
                    }
                }
        );
    }


    //提供浮点数据的精确度
    public static double sub(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so sub(0.3, 0.1) returns 0.2, where
        // plain double subtraction gives 0.19999999999999998.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Fetches the Alipay order string for the given money and paylog, then starts the payment
     * task; on failure, the server's message is shown as a toast.
     */
    public void getAlipayCode(String money, String paylog) {
        MainHttp.get().getAlipayPay(money, paylog,
                new MyStringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e(TAG, "获取支付宝参数成功：" + json);
                        AliPayDataBean params = mGson.fromJson(json, AliPayDataBean.class);
                        alipayinfotext = params.data;
                        // The "payInfo" argument is not read; doInBackground takes the order
                        // string from alipayinfotext.
                        new DoPaymentTask().execute("payInfo");
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        Log.e(TAG, "获取支付宝参数失败：" + msg);
                        ToastUtils.show(msg);
                    }
                }
        );
    }

    /**
     * payV2 is called from doInBackground, so the payment call runs off the main thread, and its
     * result map is handled in onPostExecute on the main thread.
     */
    private class DoPaymentTask extends AsyncTask<String, Void, Map<String, String>> {
        @Override
        protected Map<String, String> doInBackground(String... params) {
            // The PayTask is built with the fragment's host activity.
            PayTask alipay = new PayTask(getActivity());
            Log.e(TAG, "支付宝支付=====");
            Map<String, String> result = alipay.payV2(alipayinfotext, true);
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, String> m) {
            // The SDK's result map is wrapped in PayResult to read its status string.
            PayResult payResult = new PayResult(m);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.i("dev支付宝支付响应状态", resultStatus);
            // A status of "6001" shows a short toast; any other status shows nothing to the user
            // here.
            if (resultStatus.equals("6001")) {
                Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
            }
            if (!TextUtils.equals(resultStatus, "9000")) {
                TextUtils.equals(resultStatus, "8000");
            }
        }
    }
}
