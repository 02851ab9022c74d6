/*
 * Shows a paged, pull-to-refresh news list requested with the fixed first argument "6", and opens
 * InformationdetailsActivity for a tapped item. Building the view binds the layout, sets up the
 * list and refresh controls, and loads page 1. Refresh resets the shared page counter and
 * load-more advances it. Both then call getEnviromentExample, which closes the right indicator
 * through its listener. Page 1 responses replace dataList and later pages append to it. The
 * adapter reads that list directly.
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

public class EnvironmentalprotectioncasesFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView mRv;
    /**
     * One-based page number; refresh sets it back to 1, and load-more adds one before its request.
     */
    private int  page = 1 ;
    private int  pageSize = 20 ;
    /**
     * The adapter was given this list instance, so rows are only cleared and added here, never
     * swapped for a new list.
     */
    private List<NewMessageBean.DataBean.ListBean> dataList = new ArrayList<>();
    Gson mGson = MySimpleConvert.getGson();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.environment_pro_case_fragment_layout , null );
        // initView depends on the fields bound here, so the order matters.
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
            // Renders the title and the HTML content, loads the picture with 15-pixel rounded
            // corners, and makes a tap send the item id as the string extra messageid.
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
                    Intent intent = new Intent(getActivity(), InformationdetailsActivity.class);
                    intent.putExtra("messageid",""+item.getId());
                    startActivity(intent);
                });
            }
        });
        // Triggers the initial page 1 load as soon as the list is set up.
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
        // Page and size go out as strings, so page 4 with size 20 is sent as "4" and "20".
        MainHttp.get().foudMessage("6", ""+page, "" + pageSize, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {
                // Called before parsing on success and also on failure, so the indicator is always
                // closed.
                loadDataListener.onComplete();
                NewMessageBean newMessageBean = mGson.fromJson(s,NewMessageBean.class);
                // With page 1 the old rows are dropped before adding. With page 2 or higher the 20
                // or fewer new rows are appended after the existing ones.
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
