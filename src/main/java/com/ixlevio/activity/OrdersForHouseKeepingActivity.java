/*
 * Lists the user's orders from MainHttp.getOrders, twenty per page, with pull-to-refresh and
 * load-more, and gives each row actions that depend on its status. The adapter is built once over
 * dataList in onCreate. Each onResume reattaches the refresh listeners and triggers a refresh, so
 * the list restarts at page 1 whenever the screen returns. doRefresh and doLoadMore only set the
 * shared page field and delegate to loadOrders, which keeps its own copy of the requested page to
 * ignore outdated responses and to undo a failed page bump.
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

import java.util.ArrayList;
import java.util.List;

public class OrdersForHouseKeepingActivity extends BaseActivity {

    /**
     * OrdersForHouseKeepingActivity_ViewBinding writes these fields directly, so they cannot be
     * private.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport mRv;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;

    /**
     * This 1-based counter names the most recently requested page. A response counts only while
     * its captured page still equals this value.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The list is passed to CommonAdapter once and then only cleared or extended in place, with
     * notifyDataSetChanged after each change.
     */
    private List<OrdersResponseData.ListDTO> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views mRv and empty_view must exist by the time initView runs.
        initView();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Holders are recycled, so convert sets every text, button visibility and listener on each
        // call instead of relying on what the holder showed before.
        mRv.setAdapter(new CommonAdapter<OrdersResponseData.ListDTO>(this, R.layout.door_to_door_order_adapter_layout, dataList) {
            @Override
            protected void convert(ViewHolder holder, final OrdersResponseData.ListDTO orderData, int position) {
                // 上门时间
                TextView mTv_1 = holder.getView(R.id.time_of_appointment_textview);
                // 下单时间
                TextView mTv_2 = holder.getView(R.id.place_an_order_textview);
                // 订单名称
                TextView mTv_3 = holder.getView(R.id.order_name_textview);
                // 订单状态
                TextView mTv_4 = holder.getView(R.id.order_status_textview);
                // 订单地址
                TextView mTv_5 = holder.getView(R.id.order_address_textview);
                Button mBtn_1 = holder.getView(R.id.order_again_btn);
                Button mBtn_2 = holder.getView(R.id.cancle_order_btn);
                Button mBtn_3 = holder.getView(R.id.evaluate_btn);

                mTv_1.setText("预约上门时间：" + orderData.getBooktime());
                mTv_2.setText("下单时间：" + orderData.getAcceptTime());
                mTv_3.setText(orderData.getTitle());

                // Pending states 0 and 1 can be cancelled; completed (2) can be booked again or
                // evaluated; cancelled (-1) can only be booked again. All three buttons are set in
                // each branch for recycled holders.
                if (orderData.getStatus() == 0) {// 待接单
                    mTv_4.setText("待接单");
                    mBtn_2.setVisibility(View.VISIBLE);
                    mBtn_1.setVisibility(View.GONE);
                    mBtn_3.setVisibility(View.GONE);
                } else if (orderData.getStatus() == 1) {// 待上门
                    mTv_4.setText("待上门");
                    mBtn_2.setVisibility(View.VISIBLE);
                    mBtn_1.setVisibility(View.GONE);
                    mBtn_3.setVisibility(View.GONE);
                } else if (orderData.getStatus() == 2) {
                    mTv_4.setText("已完成");
                    mBtn_2.setVisibility(View.GONE);
                    mBtn_1.setVisibility(View.VISIBLE);
                    mBtn_3.setVisibility(View.VISIBLE);
                } else if (orderData.getStatus() == -1) {
                    mTv_4.setText("已取消");
                    mBtn_2.setVisibility(View.GONE);
                    mBtn_1.setVisibility(View.VISIBLE);
                    mBtn_3.setVisibility(View.GONE);
                }

                mTv_5.setText(orderData.getAddress());
                // The listeners close over this row's orderData, which is why they are replaced on
                // every bind.
                mBtn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 再次预约
                        Intent intent = new Intent(OrdersForHouseKeepingActivity.this, FillTheAppointmentActivity.class);
                        // The booking form is opened with the order type only, without the
                        // isShowPrice extra the drop-litter list adds.
                        intent.putExtra("type", orderData.getType());
                        startActivity(intent);
                    }
                });
                mBtn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 取消订单
                        final CancleOrderDialog dialog = new CancleOrderDialog(OrdersForHouseKeepingActivity.this);
                        dialog.setContent("确认要取消订单？");
                        // The dialog closes as soon as the cancel is sent. The reply is handled in
                        // doCancelOrder.
                        dialog.setOnPositiveListener(v -> {
                            doCancelOrder("" + orderData.getId());
                            dialog.dismiss();
                        });
                        dialog.setOnNegativeListener(v -> dialog.dismiss());
                        final Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        // These pixel dimensions must be applied to the window attributes before
                        // show().
                        lp.width = 900;
                        lp.height = 380;
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                });
                mTv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 查看订单详情
                        Intent intent = new Intent(OrdersForHouseKeepingActivity.this, OrderDetialsActivity.class);
                        // Integers are sent as strings, for example status -1 as "-1", so the
                        // detail screen has to read them with getStringExtra.
                        intent.putExtra("status", "" + orderData.getStatus());
                        intent.putExtra("tag", orderData.getTag());// 标签
                        intent.putExtra("remarks", orderData.getMemo());// 备注信息
                        intent.putExtra("booktime", orderData.getBooktime());// 预约时间
                        intent.putExtra("contact_information", orderData.getMobile());
                        intent.putExtra("isLarge", orderData.getIsLarge() + "");
                        intent.putExtra("is_evaluate", orderData.getIsEvaluate() + "");
                        intent.putExtra("address", orderData.getAddress());
                        intent.putExtra("orderid", orderData.getId() + "");
                        startActivity(intent);
                    }
                });
                mBtn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 评价
                        Intent intent = new Intent(OrdersForHouseKeepingActivity.this, EvaluateActivity.class);
                        intent.putExtra("orderid", orderData.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
        mRv.setEmptyView(empty_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaching the listeners and calling autoRefresh on every resume means coming back from
        // another screen drops appended pages and reloads page 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                doLoadMore();
            }
        });
        // This triggers the onRefresh listener registered above, so it must come after that
        // registration.
        smartRefreshLayout.autoRefresh();
    }

    private void doRefresh() {
        // Because page is 1 before loadOrders captures it, any load-more response still pending no
        // longer matches and is discarded.
        page = 1;
        loadOrders(new ILoadDataListener() {
            @Override
            public void onComplete() {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The page is bumped before the request and rolled back on failure, so a failed load-more
     * retries that page next time.
     */
    private void doLoadMore() {
        page = page + 1;
        loadOrders(new ILoadDataListener() {
            @Override
            public void onComplete() {
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Both outcomes end the refresh or load-more spinner through loadDataListener.
     */
    private void loadOrders(final ILoadDataListener loadDataListener) {
        final int requestPage = page;
        // The only difference from the drop-litter screen's request is the last argument, 4
        // instead of 2. retry(3) resubscribes up to three more times before onError, so four
        // attempts in all. The work runs on io, and results arrive on the main thread, where page,
        // dataList and the views are accessed.
        MainHttp.get().getOrders(requestPage, pageSize, null, 4)
                .retry(3)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrdersResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrdersResponseData orderBean) {
                        LogPlus.INSTANCE.e("###orderBean->" + GsonUtil.getInstance().parseObjToJsonStr(orderBean));
                        // The spinner is stopped before the stale check, so it ends even for a
                        // dropped response.
                        loadDataListener.onComplete();

                        // A response for a page that is no longer current (e.g. a refresh started
                        // meanwhile) is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // After the stale check page equals requestPage, so this is the same as
                        // testing the requested page: page 1 replaces the rows and later pages
                        // append.
                        if (page == 1) {
                            dataList.clear();
                        }
                        if (orderBean != null) {
                            dataList.addAll(orderBean.getList());
                        }
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDataListener.onComplete();
                        // Only a still-current load-more is undone. If request 4 fails while page
                        // is 4, page returns to 3 and the next load-more asks for 4 again. After a
                        // refresh has set page to 1, the failed request leaves page alone.
                        if (requestPage > 1 && requestPage == page) {
                            page = requestPage - 1;
                        }

                        dismissWaitingDialog();
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders_for_house;
    }

    @OnClick(R.id.iv_to_back)
    public void onToBack() {
        finish();
    }

    // 取消订单
    public void doCancelOrder(String id) {
        // A failed cancel is logged, shown to the user and the list is reloaded.
        MainHttp.get().postCancelOrder(id, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                // After a successful cancel, doRefresh reloads page 1 directly rather than through
                // autoRefresh.
                doRefresh();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                LogPlus.INSTANCE.e("取消订单失败：" + message);
                // Unlike the drop-litter list, the toast shows the server's message.
                showOneToast(message);
                doRefresh();
            }
        });
    }
}
