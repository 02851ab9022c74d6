/*
 * Shows one pickup order. onCreate fills the header fields straight from the launching Intent's
 * string extras, picks the status text, buttons and rider panel from the status extra, and then
 * asks the server for the full order by its id. When the reply arrives, getOrderDetials parses it
 * into orderDetialBean, fills the item list and the rider's name, order count and avatar, and
 * keeps the bean so the contact button can dial the rider. The start and cancel buttons each open
 * a confirmation dialog whose positive button sends the matching request; success finishes the
 * activity; a failed start only logs, a failed cancel also shows a toast.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.Urls;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.OrderDetialBean;
import com.ixlevio.dialog.CancleOrderDialog;
import com.ixlevio.utis.ToastUtils;

import java.util.List;

/**
 * Two sources feed the screen: the Intent extras, read once in onCreate, and the detail reply,
 * which fills only the fields set in getOrderDetials; nothing is reloaded after that.
 */
public class OrderDetialsActivity extends BaseSimpleActivity {

    public static final String TAG = OrderDetialsActivity.class.getSimpleName();

    @BindView(R.id.information_detial_back_iamgview)
    ImageView information_detial_back_iamgview;

    @BindView(R.id.distributor_imageview)
    ImageView distributor_imageview;

    @BindView(R.id.cancelled_texview)
    TextView cancelled_texview;

    @BindView(R.id.comments_textview)
    TextView comments_textview;

    @BindView(R.id.book_time_textview)
    TextView book_time_textview;

    @BindView(R.id.Place_order)
    TextView Place_order;

    @BindView(R.id.contact_tele_tetview)
    TextView contact_tele_tetview;

    @BindView(R.id.isLarge_goods_textviw)
    TextView isLarge_goods_textviw;

    @BindView(R.id.device_dismantle_textview)
    TextView device_dismantle_textview;

    @BindView(R.id.door_to_door_address_textview)
    TextView door_to_door_address_textview;

    @BindView(R.id.cancle_detial_order_btn)
    Button cancle_detial_order_btn;

    @BindView(R.id.start_detial_order_btn)
    Button start_detial_order_btn;

    @BindView(R.id.order_has_cancle_textview)
    TextView order_has_cancle_textview;

    @BindView(R.id.integral)
    TextView integral;

    @BindView(R.id.peisongyuan_name_textview)
    TextView peisongyuan_name_textview;

    @BindView(R.id.rider_information_relativelayout)
    RelativeLayout rider_information_relativelayout;

    @BindView(R.id.contact_rider_btn)
    Button contact_rider_btn;

    @BindView(R.id.tv_df)
    TextView tv_df;

    @BindView(R.id.notes_of_recycler_textview)
    TextView notes_of_recycler_textview;

    @BindView(R.id.recycler_order_list_recyclerview)
    RecyclerView recycler_order_list_recyclerview;

    @BindView(R.id.information_detial_back_relativelayout)
    RelativeLayout information_detial_back_relativelayout;

    /**
     * Copies of the Intent extras read in onCreate; only orderid is used again, by the start and
     * cancel dialogs.
     */
    String address;
    String status;
    String tag;
    String remarks;
    String booktime;
    String contact_information;
    String isLarge;
    String is_evaluate;

    String orderid;

    /**
     * Stays null until the detail request succeeds; the contact-rider branch reads the rider's
     * mobile number from it.
     */
    OrderDetialBean orderDetialBean;

    /**
     * One Gson from MySimpleConvert, used to parse every detail reply on this screen.
     */
    Gson mGson = MySimpleConvert.getGson();

    /**
     * One row per TagBean. Rows come only from setNewData in getOrderDetials, so the list stays
     * empty until the detail reply arrives.
     */
    private BaseRecyclerAdapter<OrderDetialBean.DataBean.TagBean> mRecyclerOrderAdapter = new BaseRecyclerAdapter<OrderDetialBean.DataBean.TagBean>() {

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Reads the item back from the adapter itself, so the row always matches the list last
            // passed to setNewData.
            OrderDetialBean.DataBean.TagBean item = mRecyclerOrderAdapter.getItem(position);
            TextView textView = holder.getView(R.id.recycler_goods_name_textview);
            TextView attribute_name_textview = holder.getView(R.id.recycler_goods_attribute_textview);
            textView.setText(item.getTitle());
            // Title goes in the name view and the tag string in the attribute view of
            // recycler_order_layout.
            attribute_name_textview.setText(item.getTag());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.recycler_order_layout;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detilas_activity_layout);

        // Must follow setContentView so the annotated fields resolve against the inflated layout,
        // and must come before any field is used below.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_order_list_recyclerview.setLayoutManager(linearLayoutManager);

        // The extras are read by fixed keys; note the creation time uses "Ctime" with a capital C
        // while all other keys are lower case.
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        tag = intent.getStringExtra("tag");
        remarks = intent.getStringExtra("remarks");
        booktime = intent.getStringExtra("booktime");
        contact_information = intent.getStringExtra("contact_information");
        isLarge = intent.getStringExtra("isLarge");
        is_evaluate = intent.getStringExtra("is_evaluate");
        address = intent.getStringExtra("address");
        orderid = intent.getStringExtra("orderid");
        String ctime = intent.getStringExtra("Ctime");

        Place_order.setText(ctime);

        // Status codes arrive as strings. "-1" shows the cancelled text in gray and hides the
        // start button and rider panel. "0" waits for a rider, showing only cancel. "1" shows
        // cancel and the rider panel and leaves the start button as the layout sets it. "2" is
        // finished, with both buttons hidden. Any other value matches no branch, so these views
        // keep their layout defaults.
        if (status.equals("-1")) {
            start_detial_order_btn.setVisibility(View.GONE);
            cancelled_texview.setText("已取消");
            cancelled_texview.setTextColor(getResources().getColor(R.color.gray_9));
            order_has_cancle_textview.setText("经沟通，订单预约已取消");
            rider_information_relativelayout.setVisibility(View.GONE);
        } else if (status.equals("0")) {
            start_detial_order_btn.setVisibility(View.GONE);
            cancelled_texview.setText("待接单");
            cancelled_texview.setTextColor(getResources().getColor(R.color.title_top_color));
            cancle_detial_order_btn.setVisibility(View.VISIBLE);
            rider_information_relativelayout.setVisibility(View.GONE);
            order_has_cancle_textview.setText("请耐心等待骑手接单");
        } else if (status.equals("1")) {
            cancelled_texview.setText("待上门");
            cancelled_texview.setTextColor(getResources().getColor(R.color.title_top_color));
            cancle_detial_order_btn.setVisibility(View.VISIBLE);
            rider_information_relativelayout.setVisibility(View.VISIBLE);
            order_has_cancle_textview.setText("骑手已接单，稍后将出发");
        } else if (status.equals("2")) {
            cancelled_texview.setText("已完成");
            start_detial_order_btn.setVisibility(View.GONE);
            cancelled_texview.setTextColor(getResources().getColor(R.color.title_top_color));
            cancle_detial_order_btn.setVisibility(View.GONE);
            rider_information_relativelayout.setVisibility(View.VISIBLE);
            order_has_cancle_textview.setText("订单已完成");
        }

        Log.e(TAG, "回收清单：" + tag);

        Log.e(TAG, "获取到的订单id:" + orderid);

        comments_textview.setText(remarks);

        book_time_textview.setText(booktime);

        contact_tele_tetview.setText(contact_information);

        // Only "0" and "1" are mapped, to 否 and 是; any other value leaves the layout's text in
        // place.
        if (isLarge.equals("0")) {
            isLarge_goods_textviw.setText("否");
        } else if (isLarge.equals("1")) {
            isLarge_goods_textviw.setText("是");
        }

        // Unlike isLarge, every value other than "0" shows 是, including an empty string.
        if (is_evaluate.equals("0")) {
            device_dismantle_textview.setText("否");
        } else {
            device_dismantle_textview.setText("是");
        }

        door_to_door_address_textview.setText(address);

        // Sent last, so the Intent-based fields are already on screen while the request is in
        // flight.
        getOrderDetials(orderid);
    }

    /**
     * One handler for all five bound click targets; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.cancle_detial_order_btn, R.id.contact_rider_btn, R.id.information_detial_back_iamgview, R.id.information_detial_back_relativelayout,R.id.start_detial_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_detial_order_btn://开始上门
                // The start flow reuses CancleOrderDialog and only swaps its message text.
                CancleOrderDialog startOrderDialog = new CancleOrderDialog(this);
                startOrderDialog.setContent("确认要开始订单？");
                startOrderDialog.setOnPositiveListener(v -> {

                    // The request is asynchronous, so the dialog is dismissed at once; the
                    // activity closes later, and only if the server call succeeds.
                    StartOrder(orderid);

                    startOrderDialog.dismiss();
                });
                startOrderDialog.setOnNegativeListener(v -> {
                    startOrderDialog.dismiss();
                });

                Window startOrderDialogWindow = startOrderDialog.getWindow();
                WindowManager.LayoutParams startOrderParams = startOrderDialogWindow.getAttributes();

                // Fixed size in pixels written into the window's attributes before show(), so the
                // dialog appears at 900 by 380 on every screen density.
                startOrderParams.width = 900;
                startOrderParams.height = 380;

                startOrderDialogWindow.setAttributes(startOrderParams);

                startOrderDialog.show();
                break;
            // Both the back image and its surrounding layout only finish the activity.
            case R.id.information_detial_back_iamgview://返回按钮

                finish();

                break;
            case R.id.information_detial_back_relativelayout://返回按钮

                finish();

                break;
            case R.id.cancle_detial_order_btn://取消订单按钮
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(this);
                cancleOrderDialog.setContent("确认要取消订单？");
                cancleOrderDialog.setOnPositiveListener(v -> {

                    CancleOrder(orderid);

                    cancleOrderDialog.dismiss();
                });
                cancleOrderDialog.setOnNegativeListener(v -> {
                    cancleOrderDialog.dismiss();
                });

                Window cancleOrderDialogWindow = cancleOrderDialog.getWindow();
                WindowManager.LayoutParams cancleOrderparams = cancleOrderDialogWindow.getAttributes();

                cancleOrderparams.width = 900;
                cancleOrderparams.height = 380;

                cancleOrderDialogWindow.setAttributes(cancleOrderparams);

                cancleOrderDialog.show();
                break;
            case R.id.contact_rider_btn://联系骑手
                // The number comes from the detail reply, so this works only after getOrderDetials
                // has succeeded. ACTION_CALL places the call directly instead of opening the
                // dialer, which needs the CALL_PHONE permission.
                if (orderDetialBean == null) {
                    break;
                }
                // Without the permission the call throws, so it is asked for first; the next tap
                // calls once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }
                Uri uri = Uri.parse("tel:" + orderDetialBean.getData().getHuishouyuan().getMobile());
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                startActivity(intent);
                break;
        }
    }

    //取消订单
    public void CancleOrder(String id) {
        // Success finishes the activity; failure logs and shows the error and leaves the screen
        // and its buttons as they were.
        MainHttp.get().postCancelOrder(id, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "取消订单成功：" + id);
                OrderDetialsActivity.this.finish();
            }

            @Override
            public void onFailure(String errorCode, Throwable e) {
                Log.e(TAG, "取消订单失败：" + errorCode);
                ToastUtils.show(errorCode);
            }
        });
    }

    //开始订单
    public void StartOrder(String id) {
        // As in CancleOrder, success closes the screen; failure here only logs.
        MainHttp.get().postStartOrder(id, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "开始订单成功：" + id);
                OrderDetialsActivity.this.finish();
            }

            @Override
            public void onFailure(String errorCode, Throwable e) {
                Log.e(TAG, "开始订单失败：" + errorCode);
            }
        });
    }

    //订单详情
    public void getOrderDetials(String id) {
        // Fills the parts the Intent does not carry: the money amount, the item list and the
        // rider's details.
        MainHttp.get().getOrderdetails(id, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取订单详情数据成功： " + response);
                // Replaces any earlier bean, so the contact button always dials the rider from the
                // latest reply.
                orderDetialBean = mGson.fromJson(response, OrderDetialBean.class);

                // Concatenating "" turns the value into text; an int passed straight to
                // setText(int) would be looked up as a string resource id.
                integral.setText(orderDetialBean.getData().getGet_money() + "");

                List<OrderDetialBean.DataBean.TagBean> tag = orderDetialBean.getData().getTag();

                mRecyclerOrderAdapter.setNewData(tag);

                // The adapter is attached here, after its data is set, rather than in onCreate.
                recycler_order_list_recyclerview.setAdapter(mRecyclerOrderAdapter);

                peisongyuan_name_textview.setText(orderDetialBean.getData().getHuishouyuan().getNickname());

                // Builds the accepted-orders label around the count, so an acceptNum of 12 reads
                // 已接12单.
                tv_df.setText("已接" + orderDetialBean.getData().getHuishouyuan().getAcceptNum() + "单");

                // The avatar field is a path on the server, made a full URL; the image is
                // cropped to a circle, and head_icon is shown while it loads.
                Glide.with(OrderDetialsActivity.this)
                        .load(Urls.getFullUrl(orderDetialBean.getData().getHuishouyuan().getAvatar()))
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.mipmap.head_icon)
                        .into(distributor_imageview);
            }

            @Override
            public void onFailure(String errorCode, Throwable e) {
                Log.e(TAG, "获取订单详情数据失败： " + errorCode);
            }
        });
    }

}
