/*
 * Shows the user's messages in a paged RecyclerView with pull-to-refresh, and opens a detail
 * screen for a tapped row. A refresh resets page to 1 and a load-more advances it. Both then call
 * getMessage, which fetches that page off the main thread. Back on the main thread it ends the
 * spinner through the passed listener, replaces or appends rows in dataList and redraws the
 * adapter. page and dataList are shared by every request, so each reply is applied using the value
 * page has when it arrives. autoRefresh in initView starts the first load.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.entity.MessageListResponseData;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    public static final String TAG = MessageCenterActivity.class.getSimpleName();
    @BindView(R.id.message_center_recyclerview)
    RecyclerView mRv;
    @BindView(R.id.message_center_imageview_layout)
    ImageView message_center_imageview_layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.message_center_imageview_relativelayout)
    RelativeLayout message_center_imageview_relativelayout;

    /**
     * page is 1-based and changes with refresh and load-more; pageSize is sent unchanged with
     * every request.
     */
    private int page = 1, pageSize = 20;
    /**
     * The adapter reads this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<MessageListResponseData.ListDTO> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.message_center_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);
        // convert fills one recycled row from a ListDTO; p is unused.
        mRv.setAdapter(new CommonAdapter<MessageListResponseData.ListDTO>(this, R.layout.message_center_adapter_layout, dataList) {
            @Override
            protected void convert(ViewHolder holder, MessageListResponseData.ListDTO e, int p) {
                RelativeLayout view_details_layout = holder.getView(R.id.view_details_layout);

                TextView view_details_textview = holder.getView(R.id.view_details_textview);

                TextView show_messge_time_textview = holder.getView(R.id.show_messge_time_textview);

                TextView message_detials_textview = holder.getView(R.id.message_detials_textview);

                TextView message_content_textview = holder.getView(R.id.message_content_textview);


                // Giving these child views their own listeners makes them consume taps, so taps on
                // the detail area never reach the itemView listener set below.
                view_details_layout.setOnClickListener(v -> {
                        // 点击无操作
                });

                view_details_textview.setOnClickListener(v -> {
                        // 点击无操作
                });

                // Rows without an order or booking time show empty text.
                if(e.getRecoveryOrder() != null  && ! TextUtils.isEmpty(e.getRecoveryOrder().getBooktime())) {

                    message_content_textview.setText(e.getRecoveryOrder().getBooktime() + " 上门订单 " + e.getStatusMsg());

                    message_detials_textview.setText(e.getTitle());

                    // The time column shows the order's accept time, while the content line shows
                    // the booking time.
                    show_messge_time_textview.setText(e.getRecoveryOrder().getAcceptTime());
                } else {
                    // The text is cleared explicitly because a recycled holder may still carry
                    // text from an earlier row.
                    message_content_textview.setText("");

                    message_detials_textview.setText("");

                    show_messge_time_textview.setText("");
                }

                holder.itemView.setOnClickListener(v->{
                    final Intent intent = new Intent( MessageCenterActivity.this, MessageDetialActivity.class);

                    // The id is sent as a String under "messageid", which is the key and type
                    // MessageDetialActivity reads with getStringExtra.
                    intent.putExtra("messageid", "" + e.getId());

                    startActivity(intent);
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        // autoRefresh fires the refresh listener, so the first page loads through doRefresh.
        smartRefreshLayout.autoRefresh();
    }


    private void doRefresh() {
        page = 1;
        // finishRefresh is passed as the listener so getMessage stops the header on both success
        // and error.
        getMessage(() -> smartRefreshLayout.finishRefresh());
    }

    private void doLoadMore() {
        // page is advanced before the request and is rolled back on error, so a failed
        // load-more requests that page again next time.
        page++;
        getMessage(() -> smartRefreshLayout.finishLoadMore());
    }

    @OnClick({R.id.message_center_imageview_layout, R.id.message_center_imageview_relativelayout})
    public void onViewClicked(View view) {
        // Both back views simply finish the screen.
        switch (view.getId()) {

            case R.id.message_center_imageview_relativelayout:

                finish();

                break;
            case R.id.message_center_imageview_layout:

                finish();

                break;
        }
    }

    public void getMessage(ILoadDataListener loadDataListener) {
        // retry(3) resubscribes up to three more times before onError, so a failing page can cost
        // up to four requests.
        MainHttp.get().getMessageList(page, pageSize)
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageListResponseData messageListResponseData) {
                        // The spinner is stopped before the rows change.
                        loadDataListener.onComplete();
                        // Example: after a refresh page is 1, so the old rows are dropped. A
                        // load-more with page 2 keeps them and appends up to 20 more.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(messageListResponseData.getList());
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDataListener.onComplete();
                        // Example: a failed load-more for page 3 sets page back to 2, so the next
                        // load-more asks for 3 again. A failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        dismissWaitingDialog();
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        // The raw exception message is logged and also shown to the user as a
                        // toast.
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
