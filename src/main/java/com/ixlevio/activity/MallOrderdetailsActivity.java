/*
 * Shows the details of one shop order. onCreate reads the "orderid" extra, binds the views and
 * starts the fetch. The success callback parses the JSON response with the shared Gson instance
 * into MallOrderDetialsBean, then fills the status texts, contact, product, money breakdown, order
 * number, timestamps and pay method. The confirm-receipt button sends the same id to the receipt
 * endpoint and closes the screen when that call succeeds; both back controls simply finish. The
 * orderid field is shared by the fetch and the confirm click, so it is set in onCreate before any
 * click can arrive.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.MallOrderDetialsBean;
import com.ixlevio.utis.LogPlus;

import java.text.SimpleDateFormat;
import java.util.Date;

//商城：订单详情
public class MallOrderdetailsActivity extends BaseSimpleActivity {
    public static final String TAG = MallOrderdetailsActivity.class.getSimpleName();
    @BindView(R.id.mall_order_detials_back_imageview)
    ImageView mall_order_detials_back_imageview;
    @BindView(R.id.payment_status_textview)
    TextView payment_status_textview;
    @BindView(R.id.amount_actually_paid_textview)
    TextView amount_actually_paid_textview;
    @BindView(R.id.waiting_for_delivery_textiew)
    TextView waiting_for_delivery_textiew;
    @BindView(R.id.contact_name_and_telephone_textview)
    TextView contact_name_and_telephone_textview;
    @BindView(R.id.cantact_address_textview)
    TextView cantact_address_textview;
    @BindView(R.id.mall_order_detials_imageview)
    ImageView mall_order_detials_imageview;
    @BindView(R.id.mall_order_detials_textview)
    TextView mall_order_detials_textview;
    @BindView(R.id.mall_order_detials_cost_textview)
    TextView mall_order_detials_cost_textview;
    @BindView(R.id.mall_order_detials_num_textview)
    TextView mall_order_detials_num_textview;
    @BindView(R.id.express_freight_textview)
    TextView express_freight_textview;
    @BindView(R.id.total_money_textview)
    TextView total_money_textview;
    @BindView(R.id.item_total_amount_textview)
    TextView item_total_amount_textview;
    @BindView(R.id.consumption_voucher_deduction_texview)
    TextView consumption_voucher_deduction_texview;
    @BindView(R.id.points_deduction_textview)
    TextView points_deduction_textview;
    @BindView(R.id.total_money_symbol_textview)
    TextView total_money_symbol_textview;
    @BindView(R.id.mall_order_number_textview)
    TextView mall_order_number_textview;
    @BindView(R.id.order_time_text_textview)
    TextView order_time_text_textview;
    @BindView(R.id.payment_time_text_textview)
    TextView payment_time_text_textview;
    @BindView(R.id.pay_style_text_textview)
    TextView pay_style_text_textview;
    @BindView(R.id.comfirt_receipt_relativelayout)
    RelativeLayout comfirt_receipt_relativelayout;
    @BindView(R.id.comfirt_receipt_btn)
    Button comfirt_receipt_btn;
    @BindView(R.id.delivery_time_text_textview)
    TextView delivery_time_text_textview;
    @BindView(R.id.receiving_time_textview)
    TextView receiving_time_textview;
    @BindView(R.id.delivery_relativelayout)
    RelativeLayout delivery_relativelayout;
    @BindView(R.id.received_relativelayout)
    RelativeLayout received_relativelayout;
    @BindView(R.id.mall_order_detials_back_relativelayout)
    RelativeLayout mall_order_detials_back_relativelayout;
    /**
     * Set once from the intent in onCreate and reused by the confirm click; if the extra is
     * missing it is null, and that null is passed unchanged to both requests.
     */
    String orderid;
    /**
     * Shared parser for the detail response, taken from MySimpleConvert rather than built here, so
     * parsing follows that helper's configuration.
     */
    Gson mGson = MySimpleConvert.getGson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_details_activity_layout);
        // Binding has to follow setContentView, because the binding looks up required views in the
        // layout that was just inflated; binding earlier would fail to find them.
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("orderid");
        Log.e(TAG, "获取到的订单id:"+orderid );
        // The request runs asynchronously, so the views keep their layout defaults until onSuccess
        // fills them.
        getOrderDetail(orderid);
    }
    @OnClick({R.id.comfirt_receipt_btn, R.id.mall_order_detials_back_imageview, R.id.mall_order_detials_back_relativelayout})
    public void onViewClicked(View view) {
        // All three ids arrive through the @OnClick list, and both back views end the activity the
        // same way.
        switch (view.getId()) {
            case R.id.comfirt_receipt_btn:
                ConfirmOrder(orderid);
                break;
            case R.id.mall_order_detials_back_imageview:
                finish();
                break;
            case R.id.mall_order_detials_back_relativelayout:
                finish();
                break;
        }
    }

    /**
     * Fires the detail request and applies its result only in onSuccess; a failure only logs,
     * leaving the screen as it was laid out.
     */
    public void getOrderDetail(String orderid){
        MainHttp.get().getShopOrderDetials(orderid, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                LogPlus.INSTANCE.e("获取订单详情数据成功"+s);
                MallOrderDetialsBean mallOrderDetialsBean = mGson.fromJson(s, MallOrderDetialsBean.class);
                // The status code picks the status texts and which delivery rows are shown. Codes
                // 0 (unpaid) and 1 (paid) hide the confirm area and all delivery rows. Code 2
                // shows the confirm area and the send-time row. Code 3 hides the confirm area and
                // shows both the send and receive rows. Any other code leaves texts and visibility
                // as the layout set them.
                if (mallOrderDetialsBean.getData().getStatus() == 0){
                    payment_status_textview.setText("未支付");
                    waiting_for_delivery_textiew.setText("待支付");
                    comfirt_receipt_relativelayout.setVisibility(View.GONE);
                    delivery_relativelayout.setVisibility(View.GONE);
                    received_relativelayout.setVisibility(View.GONE);
                    delivery_time_text_textview.setVisibility(View.GONE);
                    receiving_time_textview.setVisibility(View.GONE);
                }else if (mallOrderDetialsBean.getData().getStatus() == 1){
                    payment_status_textview.setText("已付款");
                    waiting_for_delivery_textiew.setText("待商家发货");
                    comfirt_receipt_relativelayout.setVisibility(View.GONE);
                    delivery_relativelayout.setVisibility(View.GONE);
                    received_relativelayout.setVisibility(View.GONE);
                    delivery_time_text_textview.setVisibility(View.GONE);
                    receiving_time_textview.setVisibility(View.GONE);
                }else if (mallOrderDetialsBean.getData().getStatus() == 2){
                    payment_status_textview.setText("待收货");
                    waiting_for_delivery_textiew.setText("商家已发货");
                    // This is the one branch that makes the confirm-receipt area visible.
                    comfirt_receipt_relativelayout.setVisibility(View.VISIBLE);
                    delivery_relativelayout.setVisibility(View.VISIBLE);
                    received_relativelayout.setVisibility(View.GONE);
                    delivery_time_text_textview.setVisibility(View.VISIBLE);
                    receiving_time_textview.setVisibility(View.GONE);
                }else if (mallOrderDetialsBean.getData().getStatus() == 3){
                    payment_status_textview.setText("交易成功");
                    waiting_for_delivery_textiew.setText("用户已确认收货");
                    comfirt_receipt_relativelayout.setVisibility(View.GONE);
                    delivery_relativelayout.setVisibility(View.VISIBLE);
                    received_relativelayout.setVisibility(View.VISIBLE);
                    delivery_time_text_textview.setVisibility(View.VISIBLE);
                    receiving_time_textview.setVisibility(View.VISIBLE);
                }
                // pay_price feeds both this label and the total at the symbol text below, while
                // order_money feeds the unit cost and the item total.
                amount_actually_paid_textview.setText("金额"+mallOrderDetialsBean.getData().getPay_price());

                // Name and mobile are joined by one space, so "A" and "123" display as "A 123".
                contact_name_and_telephone_textview.setText(mallOrderDetialsBean.getData()
                        .getInfo().getUsername()  + " "+mallOrderDetialsBean.getData()
                        .getInfo().getMobile());
                cantact_address_textview.setText(mallOrderDetialsBean.getData().getInfo().getAddress());
                // Only the first picture is loaded; an empty pic list shows no picture.
                Glide.with(MallOrderdetailsActivity.this).load(mallOrderDetialsBean.getData().getPic().isEmpty() ? null : mallOrderDetialsBean.getData().getPic().get(0)).into(mall_order_detials_imageview);
                mall_order_detials_textview.setText(mallOrderDetialsBean.getData().getTitle());
                mall_order_detials_cost_textview.setText("金额："+mallOrderDetialsBean.getData().getOrder_money());
                mall_order_detials_num_textview.setText("x"+mallOrderDetialsBean.getData().getNum());
                // Freight is always shown as fixed free-shipping text and is not read from the
                // response.
                express_freight_textview.setText("免费包邮");
                item_total_amount_textview.setText("￥"+mallOrderDetialsBean.getData().getOrder_money());
                consumption_voucher_deduction_texview.setText("￥"+mallOrderDetialsBean.getData().getConpon_sub());
                points_deduction_textview.setText("￥"+mallOrderDetialsBean.getData().getIntegral_offset_money());
                total_money_symbol_textview.setText("￥"+mallOrderDetialsBean.getData().getPay_price());
                // Prepending "" turns the number into a String whatever its type, so the
                // CharSequence overload of setText is used rather than the int resource-id
                // overload.
                mall_order_number_textview.setText(""+mallOrderDetialsBean.getData().getNumber());
                // Timestamps arrive in seconds and are scaled by getDateToString. All times are
                // formatted whatever the status; rows that do not apply are only hidden.
                order_time_text_textview.setText(getDateToString(mallOrderDetialsBean.getData().getCtime()));
                payment_time_text_textview.setText(getDateToString(mallOrderDetialsBean.getData().getPay_time()));
                // pay_type is compared by calling equals on the returned value, so it must be
                // non-null; any code other than these four leaves the layout's text.
                if (mallOrderDetialsBean.getData().getPay_type().equals("money")){
                    pay_style_text_textview.setText("环保金支付");
                }else if (mallOrderDetialsBean.getData().getPay_type().equals("coupon")){
                    pay_style_text_textview.setText("优惠券支付 ");
                }else if (mallOrderDetialsBean.getData().getPay_type().equals("weixin")){
                    pay_style_text_textview.setText("微信支付 ");
                }else if (mallOrderDetialsBean.getData().getPay_type().equals("alipay")){
                    pay_style_text_textview.setText("支付宝支付 ");
                }
                // Send and receive times are written even when their rows were hidden for statuses
                // 0 and 1.
                delivery_time_text_textview.setText(getDateToString(mallOrderDetialsBean.getData().getSend_time()));
                receiving_time_textview.setText(getDateToString(mallOrderDetialsBean.getData().getReceive_time()));
            }
            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取订单详情数据失败"+msg );
            }
        });
    }

    /**
     * On success the screen finishes without parsing the body, so any response delivered to
     * onSuccess closes it; on failure the screen stays open and only logs.
     */
    public void ConfirmOrder(String shohuohuoOrder){
        MainHttp.get().getConfirmReceipt(shohuohuoOrder, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "确认收货;"+s );
                finish();
            }
            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "确认收货失败;"+msg );
            }
        });
    }

    /**
     * Treats the input as Unix seconds and multiplies by 1000 because Date takes milliseconds,
     * then formats in the default time zone. Example: 90 becomes 90000 ms, which is 1970-01-01
     * 00:01 in UTC. A new SimpleDateFormat is built on every call, so no formatter instance is
     * shared between calls.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond*1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
