/*
 * Shows a paged, pull-to-refresh list of news items fetched from the server and opens a details
 * screen when an item is tapped. onCreateView inflates and binds the layout, then initView wires
 * up the list and refresh controls and starts the first load. Refresh and load-more both go
 * through getEnviromentExample and differ only in the value they set on the shared page counter
 * first. Page 1 replaces the list contents and any later page appends to it. The adapter reads
 * dataList directly, so every response is written into that one list and followed by a full
 * adapter refresh.
 */
package com.ixlevio.main.zixunfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.InformationdetailsActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.NewMessageBean;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentalprotectionEncyclopediaFragment extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView mRv;
    /**
     * One-based page number sent with each request. Refresh resets it to 1, and load-more raises
     * it by one before requesting.
     */
    private int  page = 1 ;
    private int  pageSize = 20 ;
    /**
     * The adapter is built over this exact list instance, so the list is only cleared and appended
     * to, never replaced.
     */
    private List<NewMessageBean.DataBean.ListBean> dataList = new ArrayList<>();
    Gson  mGson = MySimpleConvert.getGson();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = LayoutInflater.from(getActivity()).inflate(R.layout.en_pro_ency_fragment_layout , null );
        // Binding must come before initView, which uses mRv and smartRefreshLayout straight away.
        ButterKnife.bind(this ,view);
        initView();
        return view;
    }
    public void initView(){
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRv.setAdapter(new CommonAdapter<NewMessageBean.DataBean.ListBean>(getContext(), R.layout.new_message_adapter_layout, dataList) {
            // Item content is rendered from HTML, and the picture is loaded with 15-pixel rounded
            // corners. A tap passes the item id to the details screen as a string extra named
            // messageid.
            @Override
            protected void convert(ViewHolder holder, NewMessageBean.DataBean.ListBean item, int position) {
                TextView  title = holder.getView(R.id.new_message_title_tv);
                TextView  content = holder.getView(R.id.new_message_content_tv);
                ImageView  iv = holder.getView(R.id.content_imageview);
                title.setText(item.getTitle());
                content.setText(Html.fromHtml(item.getContent()));
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(new RoundedCorners(15));
                Glide.with(getActivity()).load(item.getPictures()).apply(options).into(iv);
                holder.itemView.setOnClickListener(view1 -> {
                    Intent  intent = new Intent(getActivity(),InformationdetailsActivity.class);
                    intent.putExtra("messageid",""+item.getId());
                    startActivity(intent);
                });

            }
        });
        // Loads page 1 as soon as the view is built, without waiting for a pull gesture.
        doRefresh();
    }

    private void doRefresh() {
        page = 1 ;
        getEnviromentExample(()->{
            smartRefreshLayout.finishRefresh();
        });
    }
    private void doLoadMore() {
        page++ ;
        getEnviromentExample(()->{
            smartRefreshLayout.finishLoadMore();
        });
    }
    public void  getEnviromentExample(ILoadDataListener loadDataListener){
        // Page and size are sent as strings; for example, page 3 with size 20 becomes "3" and
        // "20". The first argument "2" is fixed for this list.
        MainHttp.get().foudMessage("2", ""+page, "" + pageSize, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                // Runs first on both success and failure, so the refresh or load-more indicator
                // stops whatever the response holds.
                loadDataListener.onComplete();
                NewMessageBean  newMessageBean = mGson.fromJson(s,NewMessageBean.class);
                // Example: a refresh sets page to 1, so the old rows are dropped and replaced by
                // the 20 returned. A following load-more sets page to 2, and its rows are appended
                // after those 20.
                if (page == 1){
                    dataList.clear();
                }
                dataList.addAll(newMessageBean.getData().getList());
                mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String call, Throwable t) {
                loadDataListener.onComplete();
                if (page > 1) {
                    page-- ;
                }
            }
        });
    }
}
