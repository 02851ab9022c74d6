/*
 * Confirms an exchange order for a mall item and starts WeChat payment. Price, quantity and total
 * come from the Intent extras, and the user's saved address is fetched from the server. Choosing
 * another address goes through AddressChooseActivity. Paying chains makeOrder into
 * getWechatPayParams, then passes the returned fields to MainActivity.wxApi. The address id sent
 * with the order comes from addressBean, which getAddress sets.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AddressBean;
import com.ixlevio.entity.MakeOrderResponseData;
import com.ixlevio.entity.WechatPayParamsResponseData;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * -兑换确认订单页
 */
public class MallGoodsExchangeConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_goods_cover)
    ImageView mIvGoodsCover;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_user_tel)
    TextView mTvUserTel;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;

    @BindView(R.id.tv_to_order_pay)
    TextView mTvToOrderPay;

    private String goodsId;
    private String goodsCoverUrl;
    private String goodsPrice;
    private String goodsNum;
    /**
     * Request code for the address chooser. onActivityResult matches it by the literal 101.
     */
    public static final int DISTRICT = 101;

    /**
     * Set only when getAddress succeeds. onToOrderPay refuses to continue while it is null.
     */
    private AddressBean addressBean;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_goods_exchange_confirm;
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Every extra is read as a String. goodsPrice and goodsNum must parse as numbers, or the
        // total on the pay button throws.
        goodsId = intent.getStringExtra("goodsId");
        goodsCoverUrl = intent.getStringExtra("goodsCoverUrl");
        goodsPrice = intent.getStringExtra("goodsPrice");
        goodsNum = intent.getStringExtra("goodsNum");

        mTvGoodsPrice.setText(goodsPrice + "元");
        mTvGoodsCount.setText("x" + goodsNum);
        // The total is an exact decimal product. "2.5" and "3" give "需支付7.5元 | 立即支付", and "5" and "2" give
        // "10".
        mTvToOrderPay.setText("需支付" + new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNum)).toPlainString() + "元 | 立即支付");
        // Glide loads the cover asynchronously into the ImageView, tied to that view's lifecycle.
        Glide.with(mIvGoodsCover).load(goodsCoverUrl).into(mIvGoodsCover);
        initView();

    }

    private void initView() {
        // loadData has no body, so the address request is the only work done here.
        loadData();
        getAddress();
    }

    @OnClick(R.id.iv_to_back_relativelayout)
    public void onToBack() {
        finish();
    }

    @OnClick(R.id.ll_to_select_address)
    public void onToSelectAddress() {
        // The result arrives in onActivityResult under request code DISTRICT.
        startActivityForResult(new Intent(this, AddressChooseActivity.class), DISTRICT);
    }

    @OnClick(R.id.tv_to_order_pay)
    public void onToOrderPay() {
            // A choice made in AddressChooseActivity is saved on the server and fetched again by
            // getAddress, so this check and the address id sent below follow it.
            if (addressBean == null) {
                ToastUtils.show("请选择收货地址");
                return;
            }
            // Passes "" as the first argument and "0" as the last. It is sent once, and the
            // subscription is disposed when the activity is destroyed.
            MainHttp.get().makeOrder(
                    "",
                    goodsId,
                    addressBean.getData().getId()+"",
                    goodsNum,"0")

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MakeOrderResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MakeOrderResponseData data) {
                            LogPlus.INSTANCE.e("###data->" + data.getMoney());
                            // The order's money and paylog values are handed straight to the
                            // payment-parameter request.
                            doGetWechatPayParamsThenPay(data.getMoney(),data.getPaylog());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. If the chooser returns no Intent, data is null and the
        // exception is caught and printed.
        if(requestCode==101){
            try {
                String user_name = data.getStringExtra("conatctname");
                String telehone = data.getStringExtra("telehone");
                String address = data.getStringExtra("address");
                String ditail = data.getStringExtra("ditail");
                String doornum = data.getStringExtra("doornum");
                mTvUserName.setText(user_name);
                mTvUserTel.setText(telehone);
                // The three parts are joined with no separator.
                mTvAddress.setText(address+ditail+doornum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAddress();
        }
    }

    private void loadData() {

    }
    public void getAddress() {
        MainHttp.get().getUserAddress(new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                // Parses the response with the shared Gson instance. addressBean is stored first,
                // so it is already set when the fields are read.
                addressBean = MySimpleConvert.getGson().fromJson(s, AddressBean.class);
                String user_name = addressBean.getData().getUsername();
                String telehone = addressBean.getData().getMobile();
                String province = addressBean.getData().getProvince();
                String city = addressBean.getData().getCity();
                String area = addressBean.getData().getArea();
                String ditail = addressBean.getData().getAddress();
                mTvUserName.setText(user_name);
                mTvUserTel.setText(telehone);
                // Shows province, city, area and detail joined with no separator.
                mTvAddress.setText(province+city+area+ditail);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                ToastUtils.show(msg);
            }
        });
    }

    private void doGetWechatPayParamsThenPay(String money,String paylog) {
        MainHttp.get().getWechatPayParams(money,paylog)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayParamsResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(WechatPayParamsResponseData data) {
                        LogPlus.INSTANCE.e("###调起微信客户端支付###");

                        // Each PayReq field is copied one-to-one from the server response.
                        PayReq req = new PayReq();
                        req.appId = data.getAppid();// 应用ID
                        req.partnerId = data.getPartnerid();// 商户号
                        req.prepayId = data.getPrepayid();// 预支付交易会话ID
                        req.packageValue = data.getPackageX();// 扩展字段
                        req.nonceStr = data.getNoncestr();// 随机字符串
                        req.timeStamp = data.getTimestamp();// 时间戳
                        req.sign = data.getPaySign();// 签名
                        // Relies on the static MainActivity.wxApi being set up before payment
                        // starts.
                        MainActivity.wxApi.sendReq(req);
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

}
