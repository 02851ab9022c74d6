/*
 * Lists door-to-door pickup orders in a vertical recycler and lets the user cancel, reorder,
 * evaluate or open the details of each one. Every onResume fetches the list through MainHttp and
 * replaces the adapter's rows wholesale, so the list also refreshes after a detail, evaluate or
 * reorder screen closes. The adapter's bind step turns each order's status code into a label and a
 * set of visible buttons, and wires those buttons to intents or to a confirmation dialog. A
 * confirmed cancel posts a delete request and, on a success code, removes only that row locally
 * instead of refetching.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.OrderBean;
import com.ixlevio.dialog.CancleOrderDialog;
import com.ixlevio.dialog.MyDialog;
import com.ixlevio.entity.BaseResponse;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.RecyclerViewEmptySupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DoorTodoorOrderActivity extends BaseActivity {

    /**
     * Used as the log tag for the fetch results below.
     */
    public static final String TAG = DoorTodoorOrderActivity.class.getSimpleName();
    @BindView(R.id.door_to_door_order_back_imageview)
    ImageView door_to_door_order_back_imageview;
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport appoint_recyclerview;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.order_description_textview)
    TextView order_description_textview;
    @BindView(R.id.door_to_door_order_back_relativelayout)
    RelativeLayout door_to_door_order_back_relativelayout;

    /**
     * Created inline so it already exists when onCreate attaches it to the recycler;
     * getDoortodoorData later swaps its rows and doCancelOrder deletes from them.
     */
    private BaseRecyclerAdapter<OrderBean.DataBean.ListBean> mOrderAdapter = new BaseRecyclerAdapter<OrderBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.CommonHolder holder, int position) {
            OrderBean.DataBean.ListBean orderbean = getItem(position);
            TextView time_of_appointment_textview = (TextView) holder.getView(R.id.time_of_appointment_textview);
            TextView place_an_order_textview = (TextView) holder.getView(R.id.place_an_order_textview);
            TextView order_name_textview = (TextView) holder.getView(R.id.order_name_textview);
            TextView order_status_textview = (TextView) holder.getView(R.id.order_status_textview);
            TextView order_address_textview = (TextView) holder.getView(R.id.order_address_textview);
            Button order_again_btn = (Button) holder.getView(R.id.order_again_btn);
            Button cancle_order_btn = (Button) holder.getView(R.id.cancle_order_btn);
            Button evaluate_btn = (Button) holder.getView(R.id.evaluate_btn);
            time_of_appointment_textview.setText("预约上门时间：" + orderbean.getBooktime());
            // Ctime is in seconds and getDateToString expects milliseconds; the 1000L factor keeps
            // the product in long arithmetic, e.g. 1600000000 × 1000 = 1.6e12, far past the int
            // range.
            place_an_order_textview.setText("下单时间：" + getDateToString(orderbean.getCtime()*1000L));
            order_name_textview.setText(orderbean.getTitle());
            // Status drives the buttons: 0 and 1 allow only cancel, 2 allows reorder plus
            // evaluate, -1 allows only reorder.
            if (orderbean.getStatus() == 0) {
                order_status_textview.setText("待接单");
                cancle_order_btn.setVisibility(View.VISIBLE);
                order_again_btn.setVisibility(View.GONE);
                evaluate_btn.setVisibility(View.GONE);
            } else if (orderbean.getStatus() == 1) {
                order_status_textview.setText("待上门");
                cancle_order_btn.setVisibility(View.VISIBLE);
                order_again_btn.setVisibility(View.GONE);
                evaluate_btn.setVisibility(View.GONE);
            } else if (orderbean.getStatus() == 2) {
                order_status_textview.setText("已完成");
                cancle_order_btn.setVisibility(View.GONE);
                order_again_btn.setVisibility(View.VISIBLE);
                // Evaluate stays visible for any is_evaluate value other than 1.
                evaluate_btn.setVisibility(orderbean.getIs_evaluate() == 1 ? View.GONE : View.VISIBLE);
            } else if (orderbean.getStatus() == -1) {
                order_status_textview.setText("已取消");
                cancle_order_btn.setVisibility(View.GONE);
                order_again_btn.setVisibility(View.VISIBLE);
                evaluate_btn.setVisibility(View.GONE);
            }

            // The address parts are joined with no separator, in province, city, area, street
            // order.
            order_address_textview.setText(orderbean.getProvince()+orderbean.getCity()+orderbean.getArea()+orderbean.getAddress());
            // Reordering carries only the order's type to FillTheAppointmentActivity; no other
            // field of the old order is passed.
            order_again_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DoorTodoorOrderActivity.this, FillTheAppointmentActivity.class);
                    intent.putExtra("type", orderbean.getType());
                    startActivity(intent);
                }
            });
            // The holder's current adapter position, read when the cancel is confirmed, is what
            // doCancelOrder later removes from the adapter on success.
            cancle_order_btn.setOnClickListener(v -> {
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(DoorTodoorOrderActivity.this);
                cancleOrderDialog.setContent("确认要取消订单？");
                cancleOrderDialog.setOnPositiveListener(rootView -> {
                    doCancelOrder(""+orderbean.getId(),holder.getAdapterPosition());
                    cancleOrderDialog.dismiss();
                });
                cancleOrderDialog.setOnNegativeListener(rootView -> {
                    cancleOrderDialog.dismiss();
                });
                // The window size is set in pixels before show, 900 by 380.
                Window window = cancleOrderDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = 900;
                lp.height = 380;
                window.setAttributes(lp);
                cancleOrderDialog.show();
            });
            // Tapping the status text opens the same detail screen, with the same extras, as
            // tapping the whole row in onCreate; numbers are sent as strings.
            order_status_textview.setOnClickListener(v -> {
                Intent intent = new Intent(DoorTodoorOrderActivity.this, OrderDetialsActivity.class);
                intent.putExtra("status", orderbean.getStatus() + "");
                intent.putExtra("tag", orderbean.getTag());
                intent.putExtra("remarks", orderbean.getMemo());
                intent.putExtra("booktime", orderbean.getBooktime());
                intent.putExtra("contact_information", orderbean.getMobile());
                intent.putExtra("isLarge", orderbean.getIs_large() + "");
                intent.putExtra("is_evaluate", orderbean.getIs_evaluate()+"");
                intent.putExtra("address", orderbean.getProvince() +orderbean.getCity()+orderbean.getArea()+orderbean.getAddress());
                intent.putExtra("orderid", orderbean.getId() + "");
                // The creation time is sent already formatted, not as the raw seconds value.
                intent.putExtra("Ctime", getDateToString(orderbean.getCtime()*1000L));
                startActivity(intent);
            });
            evaluate_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The evaluate screen receives only the order id, as a string.
                    Intent intent = new Intent(DoorTodoorOrderActivity.this,EvaluateActivity.class);
                    intent.putExtra("orderid",orderbean.getId()+"");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemLayoutId(int viewType) {
            // Every row uses the same layout whatever the viewType.
            return R.layout.door_to_door_order_adapter_layout;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected view fields stay null until this returns, so every use of them below must
        // come after it.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appoint_recyclerview.setLayoutManager(linearLayoutManager);
        appoint_recyclerview.setAdapter(mOrderAdapter);
        // empty_view is handed to the recycler to stand in when the adapter has no rows.
        appoint_recyclerview.setEmptyView(empty_view);
        // Builds the same detail intent as the status text click in the adapter, so changes to the
        // extras must be made in both places.
        mOrderAdapter.setOnItemClickListener((itemView, holder, position) -> {
            OrderBean.DataBean.ListBean listBean = mOrderAdapter.getItem(position);
            Intent intent = new Intent(DoorTodoorOrderActivity.this, OrderDetialsActivity.class);
            intent.putExtra("status", listBean.getStatus() + "");
            intent.putExtra("tag", listBean.getTag());
            intent.putExtra("remarks", listBean.getMemo());
            intent.putExtra("booktime", listBean.getBooktime());
            intent.putExtra("contact_information", listBean.getMobile());
            intent.putExtra("isLarge", listBean.getIs_large() + "");
            intent.putExtra("is_evaluate", listBean.getIs_evaluate()+"");
            intent.putExtra("address", listBean.getProvince() +listBean.getCity()+listBean.getArea()+listBean.getAddress());
            intent.putExtra("orderid", listBean.getId() + "");
            intent.putExtra("Ctime", getDateToString(listBean.getCtime()*1000L));
            startActivity(intent);
        });
    }

    /**
     * Both back views just finish the activity; the description text opens the info dialog.
     */
    @OnClick({R.id.door_to_door_order_back_imageview, R.id.order_description_textview, R.id.door_to_door_order_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.door_to_door_order_back_imageview:
                finish();
                break;
            case R.id.order_description_textview:
                showOrderdescription();
                break;
            case R.id.door_to_door_order_back_relativelayout:
                finish();
                break;
        }
    }

    /**
     * Passes date and searchkey through to the request, with the other two arguments fixed. On
     * success the shared Gson parses the body into OrderBean and its list replaces the adapter's
     * rows. On failure it only logs, so the rows from the last fetch stay on screen.
     */
    public void getDoortodoorData(String date,String searchkey) {

        MainHttp.get().getDoortodoorOrder(date,searchkey,"",1, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到上门订单数据成功" + response);
                OrderBean orderBean = MySimpleConvert.getGson().fromJson(response, OrderBean.class);
                // setNewData replaces the rows rather than appending, so repeated resumes do not
                // duplicate orders.
                mOrderAdapter.setNewData(orderBean.getData().getList());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取到上门订单数据失败" + msg);
            }
        });
    }

    /**
     * Takes milliseconds since the epoch and formats them in the device's default time zone with a
     * new formatter on each call, e.g. 0 in UTC gives 1970年01月01日 00:00.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sf.format(d);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the screen's layout to BaseActivity.
        return R.layout.door_to_door_order_activity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches with empty filters on every return to the foreground, not only on first start.
        getDoortodoorData("","");
    }

    //取消订单
    public void doCancelOrder(String orderID,int itemPosition) {
        // A failed request is resubscribed up to three times before onError runs. The subscription
        // is tied to this activity's lifecycle, the call runs on the io scheduler, and results
        // come back on the main thread because onNext touches the adapter and shows toasts.
        MainHttp.get().postDelOrder(orderID)
                .retry(3)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null body is reported to the user and leaves the list unchanged.
                        if (response == null) {
                            showOneToast("暂无数据");
                            return;
                        }
                        // Only code 1 counts as success; any other code shows the server's msg and
                        // keeps the row.
                        if (response.code != 1) {
                            showOneToast(response.msg);
                            return;
                        }
                        // Removes just the cancelled row by its position at confirm time, with no
                        // refetch.
                        mOrderAdapter.delete(itemPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after the retries are used up; the exception message is
                        // both logged and shown.
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the order description dialog at 900 by 1300 pixels; its positive button only dismisses
     * it.
     */
    public void showOrderdescription() {
        MyDialog myDialog = new MyDialog(this);
        myDialog.setOnPositiveListener(result -> {
            myDialog.dismiss();
        });
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = 900;
        lp.height = 1300;
        window.setAttributes(lp);
        myDialog.show();
    }
}
