/*
 * Shows a paged, pull-to-refresh news list and opens the details screen for a tapped item,
 * requesting items with the fixed first argument "3". onCreateView inflates and binds the layout,
 * and initView sets up the list and refresh controls and triggers the first load. doRefresh and
 * doLoadMore set the shared page counter and then call getEnviromentExample. That method decides
 * from the page whether to replace or extend dataList, the list the adapter draws from. Each
 * finished request calls back so the matching indicator is closed.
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

public class EnvironmentalprotectionTrendsFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView mRv;
    /**
     * One-based page counter shared by refresh and load-more; it decides whether a response
     * replaces or extends the list.
     */
    private int  page = 1 ;
    private int  pageSize = 20 ;
    /**
     * The adapter holds this same instance, so the list is changed in place and then announced
     * with notifyDataSetChanged.
     */
    private List<NewMessageBean.DataBean.ListBean> dataList = new ArrayList<>();
    Gson mGson = MySimpleConvert.getGson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.en_pro_trends_fragment_layout , null );
        // Must bind before initView, because initView reads the bound mRv and smartRefreshLayout
        // at once.
        ButterKnife.bind(this ,view);
        initView();
        return view;
    }
    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());
        mRv.setAdapter(new CommonAdapter<NewMessageBean.DataBean.ListBean>(getContext(), R.layout.new_message_adapter_layout, dataList) {
            // Each row shows the title and the HTML-rendered content, loads the picture with
            // 15-pixel rounded corners, and on tap starts InformationdetailsActivity with the item
            // id as the string extra messageid.
            @Override
            protected void convert(ViewHolder holder, NewMessageBean.DataBean.ListBean item, int position) {
                TextView title = holder.getView(R.id.new_message_title_tv);
                TextView content = holder.getView(R.id.new_message_content_tv);
                ImageView  iv = holder.getView(R.id.content_imageview);
                title.setText(item.getTitle());
                content.setText(Html.fromHtml(item.getContent()));
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(new RoundedCorners(15));
                Glide.with(getActivity()).load(item.getPictures()).apply(options).into(iv);
                holder.itemView.setOnClickListener(view1 -> {
                    Intent intent = new Intent(getActivity(),InformationdetailsActivity.class);
                    intent.putExtra("messageid",""+item.getId());
                    startActivity(intent);
                });

            }
        });
        // Starts the first load immediately, using page 1.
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
        // Numbers are turned into strings by concatenation; for example, page 2 and size 20 are
        // sent as "2" and "20".
        MainHttp.get().foudMessage("3", ""+page, "" + pageSize, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                // Closing the indicator before parsing means it closes on every success as well as
                // on failure.
                loadDataListener.onComplete();
                NewMessageBean  newMessageBean = mGson.fromJson(s,NewMessageBean.class);
                // Only page 1 clears old rows. For example, after two load-mores (page 3) the list
                // holds up to 60 rows, and a refresh cuts it back to the first 20.
                if (page == 1){
                    dataList.clear();
                }
                dataList.addAll(newMessageBean.getData().getList());
                mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String call, Throwable t) {
                if (page > 1) {
                    page--;
                }
                loadDataListener.onComplete();
            }
        });
    }
}
