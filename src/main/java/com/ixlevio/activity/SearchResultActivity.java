/*
 * Shows paged search results for the keyword passed in by SearchActivity, with pull-to-refresh and
 * load-more. doRefresh resets page to 1 and doLoadMore advances it; both go through loadNewsData,
 * which requests that page and either replaces or appends to newsList, the list the adapter
 * renders. Each call passes a callback that stops the matching refresh or load-more indicator once
 * the request ends, whether it succeeded or failed. Tapping a result opens
 * InformationdetailsActivity with the item's id.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.binding.ViewBinder;
import com.ixlevio.entity.SearchResultResponseData;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.RecyclerViewEmptySupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport mRvNews;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.back_relativelayout)
    RelativeLayout back_relativelayout;
    /**
     * The adapter's backing list. It is reassigned in initView before the adapter is built, so the
     * adapter and loadNewsData share that second instance.
     */
    private List<SearchResultResponseData> newsList=new ArrayList<>();

    /**
     * Null if the starting intent has no "keyword" extra; the value is passed to getSearchResult
     * unchanged.
     */
    private String keyword;
    /**
     * 1-based page number sent with each request; pageSize sets how many items are requested per
     * page.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    private void initView() {
        ViewBinder.bind(this);

        newsList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        mRvNews.setAdapter(
                new CommonAdapter<SearchResultResponseData>(this, R.layout.item_search_result, newsList) {
                    @Override
                    protected void convert(ViewHolder holder, final SearchResultResponseData o, int position) {

                        holder.setText(R.id.tv_article_title, o.getTitle());
                        TextView textView = (TextView) holder.getView(R.id.tv_article_summary);
                        // The content is parsed as HTML, so markup shows as styled text rather
                        // than as raw tags.
                        textView.setText(Html.fromHtml(o.getContent()));
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_article_cover);
                        Glide.with(getActivity()).load(o.getPictures()).into(imageView);
                        holder.itemView.setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), InformationdetailsActivity.class);
                            // The id travels as a String extra named messageid.
                            intent.putExtra("messageid", o.getId() + "");
                            startActivity(intent);
                        });
                    }
                }
        );
        back_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before the first doRefresh, so the empty view is in place when the first result
        // arrives.
        mRvNews.setEmptyView(empty_view);
        doRefresh();
    }

    private void doRefresh() {
        page = 1;
        // Example: after pages 1 and 2 of 20 items each, the list holds 40. A refresh sets page to
        // 1, and the next response replaces all 40.
        loadNewsData(() -> smartRefreshLayout.finishRefresh());
    }

    private void doLoadMore() {
        page++;
        loadNewsData(() -> smartRefreshLayout.finishLoadMore());
    }

    private void loadNewsData(ILoadDataListener loadDataListener) {
        MainHttp.get().getSearchResult(keyword, page, pageSize)
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SearchResultResponseData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SearchResultResponseData> responseData) {
                        // Called before the null check, so the indicator stops even when no data
                        // comes back.
                        loadDataListener.onComplete();
                        if (responseData == null) {
                            showOneToast("暂无数据");
                            return;
                        }
                        // Page 1 replaces the list and any later page appends to it; an empty
                        // later page leaves the list unchanged.
                        if (page == 1) {
                            newsList.clear();
                        }
                        newsList.addAll(responseData);
                        mRvNews.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs only after retry(3) has used its three resubscriptions; the
                        // indicator keeps spinning until then.
                        loadDataListener.onComplete();
                        if (page > 1) {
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



    @OnClick(R.id.iv_to_back)
    public void onToBack() {
        finish();
    }
}
