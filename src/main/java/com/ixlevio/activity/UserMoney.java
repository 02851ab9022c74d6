/*
 * Shows a paged, pull-to-refresh list of log entries fetched through IntegralUserMoneyLog.
 * onCreate binds the views, installs an adapter that shows each entry's flag, amount, operation
 * name and time, then starts the first load. Pull-down calls loadData and pull-up calls loadMore,
 * and both send the shared page counter to getVideoData. requestGeneration is bumped on every
 * refresh so that callbacks from older requests are ignored. A page-1 response replaces the list,
 * and later pages are appended.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.banner.transformer.MoneyBean;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.utis.LogPlus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserMoney extends BaseSimpleActivity {

    Gson mGson = new Gson();
    List<MoneyBean.DataBean.ListBean> beanList;
    /**
     * The 1-based page of the latest request: loadData resets it to 1, loadMore advances it, and a
     * failed load-more steps it back.
     */
    int page = 1;
    /**
     * Each request captures this value, so its response or failure is ignored once a later refresh
     * has incremented it.
     */
    private int requestGeneration;
    BaseRecyclerAdapter commonAdapter;
    @BindView(R.id.tv_tds)
    TextView tvTds;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_content);
        ButterKnife.bind(this);
        tvTds.setText("积分明细");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        beanList = new ArrayList<>();
        commonAdapter = new BaseRecyclerAdapter<MoneyBean.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(CommonHolder holder, int position) {
                // The cast is needed because the field holds the adapter under its raw type.
                MoneyBean.DataBean.ListBean homeVideoDataBean = (MoneyBean.DataBean.ListBean) commonAdapter.getItem(position);
                holder.setText(R.id.tv_moe,homeVideoDataBean.getFlag()+homeVideoDataBean.getMoney());
                holder.setText(R.id.tv_title,homeVideoDataBean.getOperate_name());
                // ctime is passed as seconds; getDateToString converts it.
                holder.setText(R.id.tv_time,getDateToString(homeVideoDataBean.getCtime()));
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_asf;
            }
        };
        recyclerview.setAdapter(commonAdapter);
        loadData();
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private void loadData() {
        // Ends the refresh animation after a fixed 1500 ms, whether or not the request has
        // returned.
        refreshLayout.finishRefresh(1500);
        // Bumped before page is reset so that a late response from an earlier page is discarded;
        // for example, a page-3 reply arriving after a refresh is not appended to the fresh page-1
        // list.
        requestGeneration++;
        page = 1;
        getVideoData();
    }

    private void loadMore() {
        refreshLayout.finishLoadMore(1500);
        // The page is incremented before the request and is rolled back on failure, but not on a
        // non-1 code, so such a page is skipped on the next load-more.
        page++;
        getVideoData();

    }

    private void getVideoData() {
        // Copied into locals because page and requestGeneration can change before the callback
        // runs.
        final int requestPage = page;
        final int generation = requestGeneration;
        MainHttp.get().IntegralUserMoneyLog(requestPage + "", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                LogPlus.INSTANCE.e("积分数量：" + response);
                if (generation != requestGeneration) {
                    return;
                }
                MoneyBean bean = mGson.fromJson(response, MoneyBean.class);
                if (bean.getCode() == 1) {
                    // The page read here is the one requested; responses from before a later
                    // refresh are dropped above.
                    if (requestPage == 1) {
                        // setNewData replaces the whole list; addData appends to it.
                        commonAdapter.setNewData(bean.getData().getList());
                    } else {
                        commonAdapter.addData(bean.getData().getList());
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Rolls back only for a current, non-first request that no later load-more has
                // overtaken; for example, if page 3 fails while page is still 3, page becomes 2
                // and the next pull-up asks for page 3 again.
                if (generation == requestGeneration && requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }
    /**
     * The back control closes the activity.
     */
    @OnClick(R.id.video_list_back_relativelayout)
    public void onViewClicked() {
        finish();
    }


    // ctime is given in seconds
    public static String getDateToString(long milSecond) {
        // Date expects milliseconds, so 60 seconds becomes 60000 ms; the multiplication is done in
        // long.
        Date date = new Date(milSecond * 1000);
        // Formats with the default locale and time zone, using a new formatter on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
