/*
 * Shows the user's repair orders as a paged list with pull-to-refresh and load-more. onCreate
 * builds the RecyclerView and its adapter over dataList, and onResume installs the refresh and
 * load-more listeners and starts a refresh. doRefresh and doLoadMore set page and give a
 * completion callback to loadOrders, which fetches on an IO thread, delivers on the main thread
 * and merges the result into dataList. Each row's status decides which buttons show, and those
 * buttons open re-booking, a cancel confirmation that posts the cancel and reloads, the order
 * details, or the evaluation screen.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.ralvefen.commonbiz.base.util.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.dialog.CancleOrderDialog;
import com.ixlevio.entity.OrdersResponseData;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.RecyclerViewEmptySupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修订单列表
 */
public class OrdersForRepairActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport mRv;

    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    /**
     * page is the 1-based page most recently asked for, and doRefresh, doLoadMore and loadOrders
     * all share it; pageSize is sent with every request and never changes.
     */
    private int page=1,pageSize=20;
    /**
     * Rows given to the adapter; the code here only clears it or appends to it in place and never
     * reassigns it, so the adapter built in initView is always handed the same list object.
     */
    private List<OrdersResponseData.ListDTO> dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are set up once here; the listeners and the first load wait for
        // onResume.
        initView();

    }


    public void initView(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Holders are reused, so every bind sets each visibility, text and click listener again
        // instead of relying on the layout's defaults.
        CommonAdapter<OrdersResponseData.ListDTO> orderAdapter=new CommonAdapter<OrdersResponseData.ListDTO>(this,R.layout.door_to_door_order_adapter_layout,dataList) {
            @Override
            protected void convert(ViewHolder holder, OrdersResponseData.ListDTO item, int position) {
                TextView time_of_appoint = (TextView) holder.getView(R.id.time_of_appointment_textview);
                TextView placeAnOrderTextview=(TextView) holder.getView(R.id.place_an_order_textview);
                TextView orderNameTextview=(TextView) holder.getView(R.id.order_name_textview);
                TextView orderStatusTextview=(TextView) holder.getView(R.id.order_status_textview);
                TextView orderAddressTextview=(TextView) holder.getView(R.id.order_address_textview);
                Button order_again_btn=(Button) holder.getView(R.id.order_again_btn);
                Button cancle_order_btn=(Button) holder.getView(R.id.cancle_order_btn);
                Button evaluateBtn=holder.getView(R.id.evaluate_btn);
                time_of_appoint.setText("预约上门时间："+item.getBooktime());
                placeAnOrderTextview.setText("下单时间："+item.getAcceptTime());
                orderNameTextview.setText(item.getTitle());
                // Status picks the label and buttons: 0 and 1 allow cancelling, 2 allows ordering
                // again and evaluating, and -1 allows ordering again only. Any other value changes
                // none of these four views, so they keep what the reused holder showed before.
                if (item.getStatus() == 0){
                    orderStatusTextview.setText("待接单");
                    cancle_order_btn.setVisibility(View.VISIBLE);
                    order_again_btn.setVisibility(View.GONE);
                    evaluateBtn.setVisibility(View.GONE);
                }else if (item.getStatus() == 1){
                    orderStatusTextview.setText("待上门");
                    cancle_order_btn.setVisibility(View.VISIBLE);
                    order_again_btn.setVisibility(View.GONE);
                    evaluateBtn.setVisibility(View.GONE);
                }else if (item.getStatus() == 2){
                    orderStatusTextview.setText("已完成");
                    cancle_order_btn.setVisibility(View.GONE);
                    order_again_btn.setVisibility(View.VISIBLE);
                    evaluateBtn.setVisibility(View.VISIBLE);
                }else if (item.getStatus() == -1){
                    orderStatusTextview.setText("已取消");
                    cancle_order_btn.setVisibility(View.GONE);
                    order_again_btn.setVisibility(View.VISIBLE);
                    evaluateBtn.setVisibility(View.GONE);
                }

                orderAddressTextview.setText(item.getAddress());
                // Re-booking opens FillTheAppointmentActivity for the same order type, with
                // isShowPrice set to true.
                order_again_btn.setOnClickListener(v -> {
                    Intent intent=new Intent(OrdersForRepairActivity.this,FillTheAppointmentActivity.class);
                    intent.putExtra("isShowPrice",true);
                    intent.putExtra("type",item.getType());
                    startActivity(intent);
                });
                // Cancelling goes through a confirmation dialog. Only its positive button calls
                // doCancelOrder, with the numeric id turned into a string, and both buttons
                // dismiss the dialog.
                cancle_order_btn.setOnClickListener(view -> {
                    CancleOrderDialog cancleOrderDialog=new CancleOrderDialog(OrdersForRepairActivity.this);
                    cancleOrderDialog.setContent("确认要取消订单？");
                    cancleOrderDialog.setOnPositiveListener(v1 -> {
                        doCancelOrder(item.getId()+"");
                        cancleOrderDialog.dismiss();
                    });
                    cancleOrderDialog.setOnNegativeListener(v1 -> {
                        cancleOrderDialog.dismiss();
                    });
                    // The dialog's window gets a fixed pixel width and height through its layout
                    // params before show() is called.
                    Window dialogWindow = cancleOrderDialog.getWindow();
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    p.width = 900;p.height=380;
                    dialogWindow.setAttributes(p);
                    cancleOrderDialog.show();
                });
                // Tapping the status label opens the details screen; status, isLarge, is_evaluate
                // and orderid are turned into strings with +"" so they travel as String extras and
                // must be read back as strings.
                orderStatusTextview.setOnClickListener(v -> {
                    Intent intent1=new Intent(OrdersForRepairActivity.this,OrderDetialsActivity.class);
                    intent1.putExtra("status",item.getStatus()+"");
                    intent1.putExtra("tag",item.getTag());
                    intent1.putExtra("remarks",item.getMemo());
                    intent1.putExtra("booktime",item.getBooktime());
                    intent1.putExtra("contact_information",item.getMobile());
                    intent1.putExtra("isLarge",item.getIsLarge()+"");
                    intent1.putExtra("is_evaluate",item.getIsEvaluate()+"");
                    intent1.putExtra("address",item.getAddress());
                    intent1.putExtra("orderid",item.getId()+"");
                    startActivity(intent1);
                });
                // The evaluation screen receives only the order id, also as a string.
                evaluateBtn.setOnClickListener(view -> {
                    Intent intent=new Intent(OrdersForRepairActivity.this,EvaluateActivity.class);
                    intent.putExtra("orderid",item.getId()+"");
                    startActivity(intent);
                });

            }
        };
        mRv.setAdapter(orderAdapter);
        mRv.setEmptyView(empty_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both listeners are set again on every resume, replacing the previous ones, and
        // autoRefresh then fires onRefresh, so each return to this screen reloads from page 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                doRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                doLoadMore();
            }
        });
        smartRefreshLayout.autoRefresh();
    }
    /**
     * Resetting page to 1 before loading makes onNext clear the list, and it turns any load-more
     * still in flight into a stale response.
     */
    private void doRefresh() {
        page=1;
        loadOrders(()->{
            smartRefreshLayout.finishRefresh();
        });
    }
    private void doLoadMore() {
        // page is advanced before the request is made, for example from 2 to 3, and onError rolls
        // it back if that request fails.
        page++;
        loadOrders(() -> {
            smartRefreshLayout.finishLoadMore();
        });
    }
    /**
     * The listener stops whichever indicator started the load; it is called from both onNext and
     * onError.
     */
    private void loadOrders(ILoadDataListener loadDataListener) {
        // The page number is captured here so the callbacks can tell whether page moved on while
        // the request was running.
        final int requestPage = page;
        // retry(3) resubscribes up to three more times before onError runs, so a failure can take
        // four attempts. The work runs on an IO thread, and results come back on the main thread,
        // where the views and dataList are touched.
        MainHttp.get().getOrders(requestPage, pageSize, null,3)
                .retry(3)
                .compose(bindToLifecycle())

                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrdersResponseData>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull OrdersResponseData orderBean) {
                        LogPlus.INSTANCE.e("###orderBean->"+ GsonUtil.getInstance().parseObjToJsonStr(orderBean));
                        // This runs before the stale check, so the indicator stops even when the
                        // response is dropped. For example, a request goes out for page 3, a
                        // refresh then sets page to 1, and the page 3 reply finds 3 != 1 and
                        // leaves the list untouched.
                        loadDataListener.onComplete();
                        // Page 1 replaces the list and later pages append to it. A response for a
                        // page that is no longer current (e.g. a refresh started meanwhile) is
                        // dropped.
                        if (requestPage != page) {
                            return;
                        }
                        if (page==1){
                            dataList.clear();
                        }
                        // A null response adds nothing; on page 1 the list has already been
                        // cleared, so the screen ends up empty.
                        if (!(orderBean==null)){
                            dataList.addAll(orderBean.getList());
                        }
                        // The whole data set is reported as changed because rows may have been
                        // replaced as well as appended.
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        // A failed load-more rolls the page back, so the next load-more asks
                        // for that page again.
                        loadDataListener.onComplete();
                        // For example, page was 3, load-more sets it to 4, and that request fails:
                        // page goes back to 3, so the next load-more asks for 4 again. A failed
                        // page 1, or a failure after page has already moved on, leaves page as it
                        // is.
                        if (requestPage > 1 && requestPage == page) {
                            page = requestPage - 1;
                        }
                        dismissWaitingDialog();
                        t.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->"+ t.getMessage());
                        showOneToast(t.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.iv_to_back)
    public void onToBack(){
        finish();
    }

    /**
     * Any successful response reloads from page 1. A failure is logged and shown, and the list is
     * left unchanged.
     */
    public void doCancelOrder(String orderId){
        MainHttp.get().postCancelOrder(orderId, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                //刷新一下
                doRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                LogPlus.INSTANCE.e("取消订单失败："+msg);
                showOneToast(msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders_for_repair;
    }
}
