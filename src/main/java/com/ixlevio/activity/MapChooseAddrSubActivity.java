/*
 * Shows a paged list of credit-score records, each with a memo, a time and a signed score, and
 * supports pull-to-refresh and load-more. initView sets up the list and the refresh callbacks and
 * then loads page one. doRefresh and doLoadMore both adjust the shared page counter before calling
 * getMyCreditData. That method fetches pageSize records, either replaces or extends dataList, and
 * redraws the list.
 */
package com.ixlevio.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.entity.CreditDataResponseData;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapChooseAddrSubActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //分页
    private int page = 1;
    /**
     * Records per request. page is 1-based, and page 1 means dataList is replaced rather than
     * extended.
     */
    private int pageSize = 20;
    //数据集合
    private List<CreditDataResponseData.ListDTO> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_choose_addr_sub;
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        smartRefreshLayout.setOnRefreshListener(layout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(layout -> doLoadMore());

        mRv.setAdapter(new CommonAdapter<CreditDataResponseData.ListDTO>(this, R.layout.item_credit_data, dataList) {
            @Override
            protected void convert(ViewHolder holder, CreditDataResponseData.ListDTO item, int position) {
                //填充数据
                holder.setText(R.id.tv_title, item.getMemo());
                // ctime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic
                // (60 becomes 60000) before the value is formatted as year.month.day hour:minute.
                holder.setText(R.id.tv_date_time, new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(item.getCtime() * 1000L)));
                // A score starting with "+", such as "+5", is coloured exchange_bg; anything else,
                // such as "-3" or "5", is coloured red.
                holder.setText(R.id.tv_score, item.getHonor());
                //分数颜色
                holder.setTextColor(R.id.tv_score, item.getHonor().startsWith("+") ? getResources().getColor(R.color.exchange_bg) : getResources().getColor(R.color.red));
            }
        });

        //直接调一次刷新
        doRefresh();
    }

    //下拉刷新
    private void doRefresh() {
        // Resetting to 1 makes onNext replace the list instead of appending to it.
        page = 1;
        getMyCreditData(() -> smartRefreshLayout.finishRefresh());
    }

    //上拉加载更多
    private void doLoadMore() {
        // Page advances before the request, and is rolled back on error, so a failed load
        // retries the same page on the next try.
        page += 1;
        getMyCreditData(() -> smartRefreshLayout.finishLoadMore());
    }

    /**
     * 信用分-累计数据
     */
    private void getMyCreditData(ILoadDataListener loadDataListener) {
        // retry(3) resubscribes up to three more times on error before onError runs. Results
        // arrive on the main thread, where the list and the adapter are touched.
        MainHttp.get().getCreditData(page,pageSize)
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreditDataResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CreditDataResponseData response) {
                        //加载完毕
                        loadDataListener.onComplete();
                        // On page 1 the old rows are cleared; later pages append, so with pageSize
                        // 20 a second page takes the list from 20 to 40 rows.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(response.getList());
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //加载完毕
                        loadDataListener.onComplete();
                        // Undoes the advance made by doLoadMore; a failed refresh keeps page at 1.
                        if (page > 1) {
                            page -= 1;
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

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_to_back)
    public void onToBack() {
        finish();
    }
}
