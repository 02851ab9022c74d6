/*
 * Search entry screen: it shows hot and history keyword lists fetched from the server, and opens
 * SearchResultActivity for a chosen keyword. Tapping an item in either list, or pressing the
 * keyboard search action with non-empty text, goes through toSearch, which passes the keyword as
 * the "keyword" extra. loadKeywordsData fetches both lists in one request, and convertResponseData
 * refills the two backing lists in place, which the adapters hold by reference. Deleting history
 * calls the server and then reloads both lists.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.binding.ViewBinder;
import com.ixlevio.entity.Keyword;
import com.ixlevio.entity.SearchHistoryResponseData;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.rv_hot_keywords)
    RecyclerView mRvHotKeywords;
    @BindView(R.id.rv_history_keywords)
    RecyclerView mRvHistoryKeywords;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Backing lists shared with the two adapters. They are cleared and refilled, never replaced,
     * so notifyDataSetChanged sees the new items.
     */
    private List<Keyword> hotKeywords;
    private List<Keyword> historyKeywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private void initView() {
        // Must run before any bound field below is touched; the RecyclerViews and the EditText are
        // null until then.
        ViewBinder.bind(this);

        hotKeywords = new ArrayList<>();
        mRvHotKeywords.setAdapter(
                new CommonAdapter<Keyword>(this, R.layout.item_search_keyword, hotKeywords) {
                    @Override
                    protected void convert(ViewHolder holder, final Keyword o, int position) {
                        holder.setText(R.id.tv_content, o.content);
                        // Each row captures its own Keyword, so a tap searches that row's text.
                        holder.itemView.setOnClickListener(v -> toSearch(o.content));
                    }
                }
        );

        historyKeywords = new ArrayList<>();
        mRvHistoryKeywords.setAdapter(
                new CommonAdapter<Keyword>(this, R.layout.item_search_keyword, historyKeywords) {
                    @Override
                    protected void convert(ViewHolder holder, final Keyword o, int position) {
                        holder.setText(R.id.tv_content, o.content);
                        holder.itemView.setOnClickListener(v -> toSearch(o.content));
                    }
                }
        );

        // Loads after both adapters exist, so the response can be shown as soon as it arrives.
        loadKeywordsData();

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text shows a prompt toast and still returns true, which consumes the
                // action without starting a search. Any other action returns false and is left to
                // default handling.
                if (TextUtils.isEmpty(mEtSearch.getText())) {
                    showOneToast("请输入关键字!");
                    return true;
                }
                toSearch(mEtSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void toSearch(String keyword) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        // The "keyword" extra key must match the one SearchResultActivity reads in onCreate.
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }


    private void loadKeywordsData() {
        // retry(3) resubscribes on error up to three times, so a failing request is tried four
        // times before onError. Work runs on the io scheduler and callbacks run on the main
        // thread, where the adapters and toasts are touched.
        MainHttp.get().getSearchHistory()
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchHistoryResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchHistoryResponseData responseData) {
                        // A null response shows a no-data toast and leaves both lists as they
                        // were.
                        if (responseData == null) {
                            showOneToast("暂无数据");
                            return;
                        }
                        convertResponseData(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after all retries have failed; the exception message is
                        // shown as a toast.
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void convertResponseData(SearchHistoryResponseData responseData) {
        if (responseData == null) {
            return;
        }

        // A failure here, such as a null list from getHot() or getList(), is caught and printed.
        // If it happens in the history loop, the hot list has already been refreshed while the
        // history list stays cleared.
        try {
            hotKeywords.clear();
            for (SearchHistoryResponseData.HotDTO data : responseData.getHot()) {
                hotKeywords.add(new Keyword(data.getKeyword()));
            }
            mRvHotKeywords.getAdapter().notifyDataSetChanged();

            historyKeywords.clear();
            for (SearchHistoryResponseData.ListDTO data : responseData.getList()) {
                historyKeywords.add(new Keyword(data.getKeyword()));
            }
            mRvHistoryKeywords.getAdapter().notifyDataSetChanged();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            mRvHotKeywords.getAdapter().notifyDataSetChanged();
            mRvHistoryKeywords.getAdapter().notifyDataSetChanged();
        }

    }

    private void setSystemBarTransparent() {
        // On Lollipop and later the layout extends under a transparent status bar. On KitKat the
        // translucent-status flag is set instead. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick(R.id.tv_search_cancel)
    public void onSearchCancel() {
        finish();
    }

    @OnClick(R.id.iv_history_keywords_delete)
    public void onDeleteHistoryKeywords() {
        // Uses the same retry and threading setup as loadKeywordsData; the response body is
        // ignored.
        MainHttp.get().deleteSearchHistory()
                .retry(3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object responseData) {
                        // Any emitted item counts as success. The lists are then fetched again
                        // rather than cleared locally, so the screen shows what the server now
                        // holds.
                        showOneToast("删除成功");
                        loadKeywordsData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
