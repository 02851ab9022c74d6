/*
 * Shows the VIP services the user has bought and lets them open either an order list or a booking
 * form for one of three service kinds. onCreate binds the views, gives the list a vertical layout
 * and starts the network request. When the reply arrives, getbuyVIPServiceData fills the adapter
 * and switches between the list and the empty-state layout. The order controls and the booking
 * control both open the same bottom dialog. There, the service buttons set the type field, and the
 * confirm button picks the next activity from that field together with the control that opened the
 * dialog.
 */
package com.ixlevio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.VIPServiceBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VIPservicefutureActivity extends BaseSimpleActivity {

    /**
     * Log tag, set to the simple class name.
     */
    public static final String TAG = VIPservicefutureActivity.class.getSimpleName();

    /**
     * Shared Gson from MySimpleConvert, used to parse the server reply into VIPServiceBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    @BindView(R.id.vip_service_no_data_imageview)
    ImageView vip_service_no_data_imageview;
    @BindView(R.id.vip_service_recycler)
    RecyclerView vip_service_recycler;
    @BindView(R.id.back_vip_futrure_imageview)
    ImageView back_vip_futrure_imageview;

    @BindView(R.id.no_data_relativelayout)
    RelativeLayout no_data_relativelayout;

    @BindView(R.id.vip_order_textview)
    TextView vip_order_textview;

    @BindView(R.id.vip_order_linearlayout)
    LinearLayout vip_order_linearlayout;

    @BindView(R.id.back_vip_futrure_relativelayout)
    RelativeLayout back_vip_futrure_relativelayout;

    @BindView(R.id.tv_to_order)
    TextView mTvToOrder;

    /**
     * Service kind chosen in the dialog: 1, 2 or 3. It is set back to 1 each time the dialog
     * opens, matching the buttons as they are redrawn with their layout defaults.
     */
    int type = 1;

    /**
     * Adapter for the list of bought services. It starts empty and only receives data, and is only
     * attached to the RecyclerView, after a successful reply.
     */
    private BaseRecyclerAdapter<VIPServiceBean.DataBean> mVipServiceAdapter = new BaseRecyclerAdapter<VIPServiceBean.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            VIPServiceBean.DataBean item = getItem(position);

            TextView vip_list_address_textview = (TextView) holder.getView(R.id.vip_list_address_textview);
            TextView vip_list_gold_type_textview = (TextView) holder.getView(R.id.vip_list_gold_type_textview);
            TextView vip_list_time_textview = (TextView) holder.getView(R.id.vip_list_time_textview);
            vip_list_address_textview.setText(item.getRegion());
            vip_list_gold_type_textview.setText(item.getPermission());
            // Start and expiry are Unix seconds. Each is formatted by getDateToString, and the two
            // are joined by a hyphen into one range string.
            vip_list_time_textview.setText(getDateToString(item.getStarttime()) + "-" + getDateToString(item.getExpiretime()));
        }

        @Override
        public int getItemLayoutId(int viewType) {
            // Every row uses the same layout, whatever the viewType.
            return R.layout.vip_service_futrue_list_layout;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_service_future_activity_layout);

        // Binding must follow setContentView so that the annotated fields and the onViewClicked
        // listeners can find their views.
        ButterKnife.bind(this);

        LinearLayoutManager vipServiceManager = new LinearLayoutManager(this);
        vipServiceManager.setOrientation(LinearLayoutManager.VERTICAL);
        vip_service_recycler.setLayoutManager(vipServiceManager);
        // The request is sent once per onCreate; nothing here reloads the list later.
        getbuyVIPServiceData();
    }

    @OnClick({R.id.back_vip_futrure_imageview, R.id.tv_to_order, R.id.vip_order_textview, R.id.vip_order_linearlayout, R.id.back_vip_futrure_relativelayout})
    public void onViewClicked(View view) {
        // Both order controls open the dialog in order mode (0), both back controls close the
        // activity, and tv_to_order opens it in booking mode (1).
        switch (view.getId()) {
            //跳转订单列表
            case R.id.vip_order_linearlayout:
            case R.id.vip_order_textview:
                showChooseRecycovery(0);
                break;
            case R.id.back_vip_futrure_imageview:
            case R.id.back_vip_futrure_relativelayout:
                finish();
                break;
            case R.id.tv_to_order:
                showChooseRecycovery(1);
                break;
        }
    }

    /**
     * 0 订单
     * 1 预约
     * 显示选择类型dialog
     */
    private void showChooseRecycovery(int type) {
        // Resets the field, not the parameter: the parameter keeps the mode, and the field keeps
        // the chosen service kind.
        this.type = 1;
        // A new dialog and content view are made on every call, so no button styling carries over
        // from an earlier opening.
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_vip_type_dialog_layout, null);
        bottomDialog.setContentView(contentView);

        TextView cancle_choose_vip_service_dialog_textview = contentView.findViewById(R.id.cancle_choose_vip_service_dialog_textview);
        TextView sure_choose_vip_service_dialog_textview = contentView.findViewById(R.id.sure_choose_vip_service_dialog_textview);
        Button dairen_waster_btn = contentView.findViewById(R.id.dairen_waster_btn);
        Button doot_to_door_repair_btn = contentView.findViewById(R.id.doot_to_door_repair_btn);
        Button jiazheng_service_btn = contentView.findViewById(R.id.jiazheng_service_btn);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The window width is set to the screen's pixel width, with x and y offsets of 0 and
        // bottom gravity, so the dialog spans the full width along the lower edge.
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();

        // Each of the three service buttons sets the field to its kind and restyles all three
        // buttons. The chosen one gets the highlighted background with white text and the others
        // the plain background with gray text, so after any tap exactly one looks selected.
        dairen_waster_btn.setOnClickListener(v -> {
            //带人收运
            this.type = 1;
            dairen_waster_btn.setBackgroundResource(R.drawable.immdiately_order_btn_bg);
            doot_to_door_repair_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            jiazheng_service_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            dairen_waster_btn.setTextColor(getResources().getColor(R.color.white));
            doot_to_door_repair_btn.setTextColor(getResources().getColor(R.color.gray_8));
            jiazheng_service_btn.setTextColor(getResources().getColor(R.color.gray_8));

        });

        doot_to_door_repair_btn.setOnClickListener(v -> {
            //上门维修
            this.type = 2;
            dairen_waster_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            doot_to_door_repair_btn.setBackgroundResource(R.drawable.immdiately_order_btn_bg);
            jiazheng_service_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            dairen_waster_btn.setTextColor(getResources().getColor(R.color.gray_8));
            doot_to_door_repair_btn.setTextColor(getResources().getColor(R.color.white));
            jiazheng_service_btn.setTextColor(getResources().getColor(R.color.gray_8));

        });

        jiazheng_service_btn.setOnClickListener(v -> {
            //家政服务
            this.type = 3;
            dairen_waster_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            doot_to_door_repair_btn.setBackgroundResource(R.drawable.vip_order_dialog_btn);
            jiazheng_service_btn.setBackgroundResource(R.drawable.immdiately_order_btn_bg);
            dairen_waster_btn.setTextColor(getResources().getColor(R.color.gray_8));
            doot_to_door_repair_btn.setTextColor(getResources().getColor(R.color.gray_8));
            jiazheng_service_btn.setTextColor(getResources().getColor(R.color.white));

        });

        // Cancel only closes the dialog. The field keeps whatever kind was chosen until the next
        // opening resets it.
        cancle_choose_vip_service_dialog_textview.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });


        // The dialog closes before the next screen starts. In this lambda, the bare type is the
        // mode captured from the parameter and this.type is the chosen kind. For example, tapping
        // tv_to_order (mode 1) and then the repair button (kind 2) opens
        // FillTheAppointmentActivity with type "3" and isShowPrice true. With an order control
        // (mode 0) and the same kind, it opens OrdersForRepairActivity instead.
        sure_choose_vip_service_dialog_textview.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if (type == 1) {
                if (this.type == 1) {
                    // A booking for kind 1 passes type "2" to the form. Kind 2 passes "3" below,
                    // and kind 3 goes to a separate booking screen with no extras.
                    Intent intent = new Intent(this, FillTheAppointmentActivity.class);
                    intent.putExtra("isShowPrice", true);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else if (this.type == 2) {
                    Intent intent = new Intent(this, FillTheAppointmentActivity.class);
                    intent.putExtra("isShowPrice", true);
                    intent.putExtra("type", "3");
                    startActivity(intent);

                } else if (this.type == 3) {

                    Intent main_jazz = new Intent(this, BookingfordomesticserviceActivity.class);
                    startActivity(main_jazz);
                }
            } else if (type == 0) {
                // Order mode maps kinds 1, 2 and 3 to three separate order-list screens, none of
                // which gets extras.
                if (this.type == 1) {
                    Intent intent = new Intent(this, OrdersForDropLitterActivity.class);
                    startActivity(intent);
                } else if (this.type == 2) {
                    Intent intent = new Intent(this, OrdersForRepairActivity.class);
                    startActivity(intent);


                } else if (this.type == 3) {

                    Intent main_jazz = new Intent(this, OrdersForHouseKeepingActivity.class);
                    startActivity(main_jazz);
                }
            }


        });
    }


    public void getbuyVIPServiceData() {
        // Fetches the bought VIP services. On both success and failure, the raw text is logged.
        MainHttp.get().getvipfuture(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到已购买的vip服务数据：" + response);
                VIPServiceBean vipServiceBean = mGson.fromJson(response, VIPServiceBean.class);
                // Only code 1 updates the screen. Any other code leaves the list and the
                // empty-state layout as they were, and nothing is shown to the user.
                if (vipServiceBean.getCode() == 1) {
                    // The data is set before the adapter is attached, so the list first lays out
                    // with the new items.
                    mVipServiceAdapter.setNewData(vipServiceBean.getData());
                    vip_service_recycler.setAdapter(mVipServiceAdapter);
                    // INVISIBLE rather than GONE keeps each hidden view's space in the layout.
                    // After a code-1 reply, exactly one of the two views is visible.
                    if (vipServiceBean.getData().size() > 0) {
                        vip_service_recycler.setVisibility(View.VISIBLE);
                        no_data_relativelayout.setVisibility(View.INVISIBLE);
                    } else {
                        vip_service_recycler.setVisibility(View.INVISIBLE);
                        no_data_relativelayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(String e, Throwable t) {
                // A failed request is only logged, and the screen stays in its initial layout
                // state.
                Log.e(TAG, "获取到已购买的vip服务数据失败：" + e);
            }
        });
    }

    /**
     * Takes seconds since the epoch; multiplying by 1000 gives the milliseconds Date needs, so an
     * input of 1 becomes 1000 ms. The day is formatted as yyyy.MM.dd in the device's default time
     * zone, and each call builds its own formatter, so the static method shares no formatter
     * state.
     */
    public static String getDateToString(long longtime) {
        Date d = new Date(longtime * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(d);
    }

}
