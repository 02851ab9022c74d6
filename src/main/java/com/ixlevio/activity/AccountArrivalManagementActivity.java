/*
 * Links a WeChat account to the user's profile, and starts an Alipay sign-in from the same screen.
 * A tap on the WeChat row sends an authorization request through the WeChat SDK. The resulting
 * code arrives later as a WechatCodeEvent on EventBus, and onThirdPartyWechatCode passes it to
 * getAccessToken. That method swaps the code for a token, fetches the WeChat user info with it and
 * hands the info to bindWechatAccount, which posts the binding to the server and updates the
 * checkmark and nickname views. The activity is registered on the bus only between onCreate and
 * onDestroy, so events reach it only during that span.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.ralvefen.commonbiz.base.util.GsonUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.entity.ThirdAccountBindResponseData;
import com.ixlevio.entity.ThirdPartyAlipayUserInfo;
import com.ixlevio.entity.ThirdPartyWechatUserInfo;
import com.ixlevio.entity.WechatTokenResponse;
import com.ixlevio.eventbus.AlipayCodeEvent;
import com.ixlevio.eventbus.WechatCodeEvent;
import com.ixlevio.utis.ALiLoginUtils;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountArrivalManagementActivity extends BaseSimpleActivity {
    public static final String TAG = AccountArrivalManagementActivity.class.getSimpleName();
    @BindView(R.id.account_management_imageview)
    ImageView account_management_imageview;
    @BindView(R.id.bind_wechat_pay_relativelayout)
    RelativeLayout bind_wechat_pay_relativelayout;
    @BindView(R.id.bind_alipay_relativelayout)
    RelativeLayout bind_alipay_relativelayout;
    @BindView(R.id.account_management_relativelayout)
    RelativeLayout account_management_relativelayout;
    @BindView(R.id.add_wechat_icon_imageview)
    ImageView mIvAddWechatAccount;
    @BindView(R.id.tv_wechat_account)
    TextView mTvWechatAccount;
    /**
     * Created on the first WeChat tap in loginWeixin and reused on later taps.
     */
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_arrival_management_activity_layout);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a repeat
        // call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The back icon and the account management row both just close the screen. The two binding
     * rows each start a sign-in.
     */
    @OnClick({R.id.account_management_imageview, R.id.bind_wechat_pay_relativelayout, R.id.bind_alipay_relativelayout, R.id.account_management_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_management_imageview:
                finish();
                break;
            case R.id.bind_wechat_pay_relativelayout:
                com.ixlevio.utis.ToastUtils.show("绑定微信账号");
                loginWeixin();
                break;
            case R.id.bind_alipay_relativelayout:
                com.ixlevio.utis.ToastUtils.show("绑定微信支付宝账号");
                // A fresh ALiLoginUtils bound to this activity is built on every tap before authV2
                // is called.
                ALiLoginUtils aLiLoginUtils = new ALiLoginUtils(AccountArrivalManagementActivity.this);
                aLiLoginUtils.authV2();
                break;
            case R.id.account_management_relativelayout:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks WeChat, through the SDK, for authorization with the snsapi_userinfo scope so the later
     * token can read the user's profile; the state value is fixed. This returns at once, and the
     * code only reaches this activity later as a WechatCodeEvent.
     */
    private void loginWeixin() {
        if (api == null) {
            //IWXAPI 是第三方app和微信通信的openapi接口
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        // 发送请求
        api.sendReq(req);

    }

    /**
     * 获取微信的个人信息
     */
    public void getWechatInfo(String accessToken, String openid) {
        // The reply of this callback-style call is only logged; no view changes.
        MainHttp.get().getWechatInfo(accessToken, openid, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "微信登录获取到的个人信息：" + s);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                Log.e(TAG, "微信登录获取到的个人信息失败：" + s);
            }
        });
    }

    /**
     * 支付宝授权绑定
     */
    public void AlipayAuthBind(String access_token, String openid, String orgz_pid, String nickname, String type) {
        // This and WEchatAuthBind make the same getWechatOrAlipay call with the caller's arguments
        // unchanged, and differ only in their log text.
        MainHttp.get().getWechatOrAlipay(access_token, openid, orgz_pid, nickname, type, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "支付宝绑定成功：" + s);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                Log.e(TAG, "支付宝绑定失败：" + s);
            }
        });
    }

    /**
     * 微信授权绑定
     */
    public void WEchatAuthBind(String access_token, String openid, String orgz_pid, String nickname, String type) {
        MainHttp.get().getWechatOrAlipay(access_token, openid, orgz_pid, nickname, type, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "微信绑定成功：" + s);
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                Log.e(TAG, "微信绑定失败：" + s);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it. This is
     * where the token → user info → bind chain starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdPartyWechatCode(WechatCodeEvent wechatCodeEvent) {
        String code = wechatCodeEvent.code;
        getAccessToken(code);
    }

    public void bindAlipayAccount(ThirdPartyAlipayUserInfo alipayUserInfo) {

    }

    public void bindWechatAccount(ThirdPartyWechatUserInfo wechatUserInfo) {
        // Sends the nickname, unionid and openid along with the fixed values "APP" and "wechat".
        // The request runs on an IO thread and is observed on the main thread, so onNext may touch
        // views.
        MainHttp.get().bindThirdAccount("APP", wechatUserInfo.getNickname(), wechatUserInfo.getUnionid(), wechatUserInfo.getOpenid(), "wechat")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThirdAccountBindResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdAccountBindResponseData thirdAccountBindResponseData) {
                        LogPlus.INSTANCE.e("###微信绑定成功###");
                        ToastUtils.show("绑定微信成功");
                        // The checked image marks WeChat as bound.
                        mIvAddWechatAccount.setImageResource(R.mipmap.sel_check);
                        // A reply without userinfo throws here; the catch only prints the trace,
                        // so the steps after it still run.
                        try {
                            String nickname = thirdAccountBindResponseData.getUserinfo().getNickname();
                            mTvWechatAccount.setText(nickname);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Saves the bound provider through DeviceHelper even when the nickname
                        // could not be shown.
                        DeviceHelper.saveThirdPartyAccount("微信");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPlus.INSTANCE.e("###微信绑定失败###");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdPartyAlipayCode(AlipayCodeEvent alipayCodeEvent) {

    }

    /**
     * Swaps the authorization code for a token. The user-info request starts inside onNext with
     * that token and openid, so it runs only after a token response arrives. Only a user-info
     * response that reaches onNext goes on to bindWechatAccount.
     */
    private void getAccessToken(String code) {
        LogPlus.INSTANCE.e("###获取accessToken###");
        MainHttp.get().getWechatAccessToken(code)
                .subscribeOn(Schedulers.io())//请求在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<WechatTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WechatTokenResponse wechatTokenResponse) {
                        LogPlus.INSTANCE.e("###获取accessToken### -> ");
                        LogPlus.INSTANCE.e("###获取微信用户信息###");
                        MainHttp.get().getWechatUserInfo(wechatTokenResponse.getAccessToken(), wechatTokenResponse.getOpenid())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ThirdPartyWechatUserInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(ThirdPartyWechatUserInfo thirdPartyWechatUserInfo) {
                                        // The user info is logged as JSON through GsonUtil before
                                        // the bind request.
                                        LogPlus.INSTANCE.e("###微信用户信息###->" + GsonUtil.getInstance().parseObjToJsonStr(thirdPartyWechatUserInfo));
                                        bindWechatAccount(thirdPartyWechatUserInfo);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pairs with the register in onCreate; without it the bus would keep holding the destroyed
     * activity and go on delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
