/*
 * Shows the user's invitation screen. It loads the invite key and link from the server, draws the
 * link as a QR code, and pages between an invited-friends list and an awarded-friends list.
 * onCreate binds the views, builds the two fragments and the pager adapter, then starts three
 * asynchronous requests whose callbacks fill invite_qrcode, friend_num and accout. Clicks read
 * those fields later: tapping a tab header rewrites the summary label, and the share button sends
 * invite_qrcode as the link. The adapter's finishUpdate keeps the header styling in step with the
 * pager, using currenttab to skip repeated restyling.
 */
package com.ixlevio.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AwardAccountBean;
import com.ixlevio.bean.InvitedFriendsBean;
import com.ixlevio.bean.MyInvitedCodeBean;
import com.ixlevio.bean.MyInvitedRewardBean;
import com.ixlevio.main.myinvitedfragment.AwardReceivedFragment;
import com.ixlevio.main.myinvitedfragment.FriendsInvitedFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 下载app 界面
* */

public class DownLoadAppActivity extends FragmentActivity {
    public static final String TAG =DownLoadAppActivity.class.getSimpleName();
    @BindView(R.id.down_load_app_imageview)
    ImageView down_load_app_imageview;
    @BindView(R.id.download_viewpager)
    ViewPager download_viewpager;
    @BindView(R.id.friends_invited_linearlayout)
    LinearLayout friends_invited_linearlayout;
    @BindView(R.id.friends_invited_textview)
    TextView friends_invited_textview;
    @BindView(R.id.friends_invitd_view)
    View friends_invitd_view;
    @BindView(R.id.award_received_linearlayout)
    LinearLayout award_received_linearlayout;
    @BindView(R.id.award_received_textview)
    TextView award_received_textview;
    @BindView(R.id.award_received_view)
    View award_received_view;
    @BindView(R.id.my_invited_qr_code_imageview)
    ImageView my_invited_qr_code_imageview;
    @BindView(R.id.my_invited_textview_code)
    TextView my_invited_textview_code;
    @BindView(R.id.copy_textivew)
    TextView copy_textivew;
    @BindView(R.id.invite_now_btn)
    Button invite_now_btn;
    @BindView(R.id.invited_reward_textview)
    TextView invited_reward_textview;
    @BindView(R.id.down_load_app_relativelayout)
    RelativeLayout down_load_app_relativelayout;
    /**
     * Holds the two pages in a fixed order, index 0 invited friends and index 1 awarded friends;
     * changeView, onViewClicked and finishUpdate all rely on these indices.
     */
    List<Fragment> fragmentList;
    FriendsInvitedFragment friendsInvitedFragment;
    AwardReceivedFragment awardReceivedFragment;
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Last pager position that finishUpdate styled; it starts at -1, so the first finishUpdate
     * never matches and always applies the styling.
     */
    int currenttab = -1;
    /**
     * Link from getMyInvitedCode; it keeps its initial value until that request succeeds, and
     * doShare only shares once it holds a link.
     */
    String invite_qrcode = "";
    /**
     * Size of the list in one invited-friends response rather than a server total; only a
     * successful getInvitedFriends changes it.
     */
    int friend_num = 0;
    /**
     * total_money from the reward response turned into text; it stays null until that request
     * succeeds, and the awards label then shows no amount.
     */
    String accout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up views in
        // the window's content.
        setContentView(R.layout.down_load_app_activity_layout);
        ButterKnife.bind(this);
        initView();
        getMyInvitedCode();
        selectedCurrentOne();
        // Requests with an empty page argument and a limit of 20; the callbacks run later, so the
        // following initView label has already been set by then.
        getInvitedFriends("","20");
        getIniteAwardFriends("","20");
    }

    public void initView() {
        fragmentList = new ArrayList<>();
        friendsInvitedFragment = new FriendsInvitedFragment();
        awardReceivedFragment = new AwardReceivedFragment();
        fragmentList.add(friendsInvitedFragment);
        fragmentList.add(awardReceivedFragment);
        download_viewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        // friend_num is still 0 here because no response has arrived; the label changes again when
        // a tab header is clicked or a response arrives for the shown tab.
        invited_reward_textview.setText("总计注册好友"+friend_num);
    }


    @OnClick({R.id.award_received_linearlayout, R.id.copy_textivew, R.id.down_load_app_imageview, R.id.down_load_app_relativelayout, R.id.friends_invited_linearlayout, R.id.invite_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_load_app_imageview:
                finish();
                break;
            case R.id.copy_textivew:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the code label shows at that moment, which is the invitekey once
                // getMyInvitedCode has succeeded.
                cmb.setText(my_invited_textview_code.getText().toString());
                Toast.makeText(this, "已经复制", Toast.LENGTH_LONG).show();
                break;
            case R.id.invite_now_btn:
                // 点击立即邀请，即分享
                ToastUtil.show(this,"立即邀请");
                doShare();
                break;
            case R.id.down_load_app_relativelayout:
                finish();
                break;
            case R.id.friends_invited_linearlayout:
                // 点击已邀请好友，切换界面
                changeView(0);
                // Rebuilt from friend_num at click time, so it reflects the latest completed
                // friends response.
                invited_reward_textview.setText("总计注册好友"+friend_num);
                break;
            case R.id.award_received_linearlayout:
                // 点击已奖励好友，切换界面
                changeView(1);
                invited_reward_textview.setText("累计奖励积分"+(accout == null ? "" : accout));
                break;
        }
    }

    /**
     * Smooth-scrolls the pager only; header colours and underlines follow through the adapter's
     * finishUpdate, not here.
     */
    private void changeView(int index) {
        download_viewpager.setCurrentItem(index, true);
    }

    /**
     * Parses the response into MyInvitedCodeBean, shows invitekey, encodes invite_qrcode as a
     * black QR bitmap 480 dp wide, loads it with Glide and stores the link for doShare. A failure
     * only logs, leaving the label, image and link unchanged.
     */
    public void getMyInvitedCode() {
        MainHttp.get().getInvitedCode(new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "获取我的邀请码：" + result);
                MyInvitedCodeBean myInvitedCodeBean = mGson.fromJson(result, MyInvitedCodeBean.class);
                my_invited_textview_code.setText(myInvitedCodeBean.data.invitekey);
                // The encoder takes its size in pixels, so 480 dp goes through dp2px first; on a
                // density of 2.0 that gives a 960-pixel bitmap.
                Bitmap qrcodeBitmap = QRCodeEncoder.syncEncodeQRCode(myInvitedCodeBean.data.invite_qrcode, BGAQRCodeUtil.dp2px(DownLoadAppActivity.this, 480), Color.parseColor("#000000"));
                Glide.with(DownLoadAppActivity.this).load(qrcodeBitmap).into(my_invited_qr_code_imageview);
                invite_qrcode =  myInvitedCodeBean.data.invite_qrcode;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取我的邀请码失败：" + msg);
            }
        });
    }

    /**
     * Styles the first tab as selected: black text and a visible underline for invited friends,
     * grey text and a hidden underline for awards. onCreate and finishUpdate at position 0 both
     * call it.
     */
    public void selectedCurrentOne() {
        friends_invited_textview.setTextColor(getResources().getColor(R.color.black));
        award_received_textview.setTextColor(getResources().getColor(R.color.color_666));
        friends_invitd_view.setVisibility(View.VISIBLE);
        award_received_view.setVisibility(View.INVISIBLE);
    }

    // 分享代码
    public void doShare() {
        // Builds a web share card that points at invite_qrcode, with a title, a description and
        // the app logo as thumbnail. It adds the invite key as text and opens the Umeng share
        // panel for WeChat, WeChat Moments, QQ and QZone. Only onResult logs; the other callbacks
        // do nothing.
        if (invite_qrcode.isEmpty()) {
            ToastUtil.show(this, "邀请链接获取中，请稍后再试");
            getMyInvitedCode();
            return;
        }
        UMWeb web = new UMWeb(invite_qrcode);
        web.setTitle("我的邀请码");//标题
        web.setDescription("赶紧来注册吧");//描述
        web.setThumb(new UMImage(this, R.mipmap.zkwl_icon_logo));
        new ShareAction(this).withText(my_invited_textview_code.getText().toString()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e(TAG, "分享结果:" + share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the Umeng share API free what it holds for this activity once the screen is gone.
        UMShareAPI.get(this).release();
    }

    /**
     * Serves the pages straight from fragmentList, so the count is always that list's size, which
     * is 2.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (download_viewpager.getCurrentItem() == currenttab) {
                return;
            }
            currenttab = download_viewpager.getCurrentItem();
            if (currenttab == 0) {
                selectedCurrentOne();
            }
            if (currenttab == 1) {
                friends_invited_textview.setTextColor(getResources().getColor(R.color.color_666));
                award_received_textview.setTextColor(getResources().getColor(R.color.black));
                friends_invitd_view.setVisibility(View.INVISIBLE);
                award_received_view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Keeps only the size of the returned list as friend_num; the entries themselves are not shown
     * here, and a failure only logs.
     */
    public void getInvitedFriends(String page,String limit) {
        MainHttp.get().getInvitedFriend(page, limit,new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "获得已邀请好友记录：" + result);
                InvitedFriendsBean invitedFriendsBean = mGson.fromJson(result, InvitedFriendsBean.class);
                friend_num = invitedFriendsBean.data.list.size();
                if (download_viewpager.getCurrentItem() == 0) {
                    invited_reward_textview.setText("总计注册好友"+friend_num);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获得已邀请好友失败：" + msg);
            }
        });
    }
    /**
     * Keeps only total_money, as text in accout, for the awards label; the rest of the response is
     * unused, and a failure only logs.
     */
    public void getIniteAwardFriends(String page,String limit){
        MainHttp.get().getInvotedCodeAward(page, limit, new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "我的邀请码奖励：" + result);
                MyInvitedRewardBean myInvitedRewardBean = mGson.fromJson(result, MyInvitedRewardBean.class);
                accout = myInvitedRewardBean.data.total_money+"";
                if (download_viewpager.getCurrentItem() == 1) {
                    invited_reward_textview.setText("累计奖励积分"+accout);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "我的邀请码奖励：" + msg);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AccontEvent(AwardAccountBean event) {

    }
}
