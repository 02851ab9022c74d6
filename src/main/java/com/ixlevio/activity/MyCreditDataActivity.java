/*
 * Shows the user's credit score on a RoundIndicatorView above a paged list of score changes with
 * pull-to-refresh. initView sets up the list and listeners, then calls doRefresh directly for the
 * first page. Refresh and load-more set page and call getMyCreditData, which fetches that page off
 * the main thread. Back on the main thread it ends the spinner through the passed listener,
 * replaces or appends rows in dataList, and animates the indicator to the score in the response.
 * page and dataList are shared by all requests.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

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
import com.ixlevio.view.RoundIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCreditDataActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.roundIndicatorView)
    RoundIndicatorView roundIndicatorView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout iv_to_back_relativelayout;


    private int page = 1, pageSize = 20;
    /**
     * The adapter holds this same list, so it is changed in place before notifyDataSetChanged.
     */
    private List<CreditDataResponseData.ListDTO> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_credit_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRv.setAdapter(new CommonAdapter<CreditDataResponseData.ListDTO>(this, R.layout.item_credit_data, dataList) {
            @Override
            protected void convert(ViewHolder vh, CreditDataResponseData.ListDTO e, int p) {
                vh.setText(R.id.tv_title, e.getMemo());
                // ctime is in seconds; multiplying by 1000L gives long milliseconds for Date. The
                // date is formatted in the device's default time zone.
                vh.setText(R.id.tv_date_time, new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(e.getCtime() * 1000L)));
                vh.setText(R.id.tv_score, e.getHonor());
                // A score starting with "+" is drawn in exchange_bg; any other score is drawn in
                // red. getHonor must not be null here.
                vh.setTextColor(R.id.tv_score, e.getHonor().startsWith("+") ? MyCreditDataActivity.this.getResources().getColor(R.color.exchange_bg) : MyCreditDataActivity.this.getResources().getColor(R.color.red));
            }
        });

        iv_to_back_relativelayout.setOnClickListener(view->finish());

        // Called directly, not through autoRefresh, so the first load does not go through the
        // refresh listener.
        doRefresh();
    }

    private void doRefresh() {
        page = 1;
        getMyCreditData(() -> smartRefreshLayout.finishRefresh());
    }

    private void doLoadMore() {
        // Advanced before the request and restored if it fails.
        page++;
        getMyCreditData(() -> smartRefreshLayout.finishLoadMore());
    }

    private void getMyCreditData(ILoadDataListener loadDataListener) {
        // Keeps the page this request was sent for, since another refresh or load-more can change
        // page before the reply arrives.
        final int requestPage = page;
        MainHttp.get().getCreditData(page, pageSize)
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreditDataResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreditDataResponseData creditDataResponseData) {
                        loadDataListener.onComplete();
                        // This check uses page as it is when the reply arrives, so the rows are
                        // replaced whenever page is 1 at that moment.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(creditDataResponseData.getList());
                        mRv.getAdapter().notifyDataSetChanged();
                        // The indicator is updated on every page, using the score from the latest
                        // response.
                        roundIndicatorView.setCurrentNumAnim(creditDataResponseData.getHonor(), 200);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDataListener.onComplete();
                        // Example: a load-more sends page 3 and fails while page is still 3, so
                        // page goes back to 2. If a refresh has meanwhile set page to 1, page
                        // differs from requestPage and stays 1. A failed first page is never
                        // decremented.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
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
     * Second back control, bound to iv_to_back; the back layout's listener is set in initView.
     */
    @OnClick(R.id.iv_to_back)
    public void onToBack(){

        finish();
    }
}
