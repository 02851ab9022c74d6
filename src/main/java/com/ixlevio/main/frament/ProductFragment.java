/*
 * Shows a paged article list in a RecyclerView wrapped in a SmartRefreshLayout. Pull-to-refresh
 * and load-more both call getArticlelist. That method fetches one page through MainHttp, parses it
 * with Gson into ProductBean and adds the items to articlesList, which the adapter renders. The
 * page field is shared by both paths: a successful response clears the list only when page is 1,
 * and a failed load-more rolls page back. Tapping a row opens InformationdetailsActivity with that
 * item's id, title, image and content as extras.
 */
package com.ixlevio.main.frament;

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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.InformationdetailsActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.ProductBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文章界面
 */

public class ProductFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, so initView may only run
     * after binding.
     */
    @BindView(R.id.product_fragment_recyclerview)
    RecyclerView mRvArticles;
    /**
     * Current page. The value 1 makes a successful response replace the list instead of appending
     * to it.
     */
    private int page = 1;
    /**
     * Number of items asked for in each request, sent as a string.
     */
    private int pageSize = 20;
    Gson mGson = MySimpleConvert.getGson();

    /**
     * The adapter is given this exact list, and getArticlelist changes it in place before
     * notifying the adapter, so the field must not be reassigned.
     */
    private List<ProductBean.DataBean.ListBean> articlesList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = LayoutInflater.from ( getActivity() ).inflate ( R.layout.product_fragment_layout, null );
            // Binding must come before initView, which uses the bound RecyclerView and refresh
            // layout at once.
            ButterKnife.bind ( this,view );
            initView();
        return view;
    }
    public void initView() {
        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager ( getActivity() );
        //设置垂直显示
        layoutManager.setOrientation ( LinearLayoutManager.VERTICAL );
        //给RecyclerView设置布局管理器
        mRvArticles.setLayoutManager ( layoutManager );


        // Both listeners only set page and pass a callback that stops the matching indicator; the
        // fetching itself is shared in getArticlelist.
        smartRefreshLayout.setOnRefreshListener( refreshLayout -> {
            doRefresh();
        } );
        smartRefreshLayout.setOnLoadMoreListener( refreshLayout -> {
            doLoadMore();
        } );

        mRvArticles.setAdapter ( new CommonAdapter<ProductBean.DataBean.ListBean>( getContext(),R.layout.article_adapter_layout,articlesList ) {
            @Override
            protected void convert ( ViewHolder holder, ProductBean.DataBean.ListBean buildingResp, int position ) {
                TextView tvContent=holder.getView( R.id.product_item_title_textview);
                TextView tvSummary=holder.getView( R.id.article_content_textview);
                ImageView ivPic=holder.getView( R.id.show_artile_imageview);
                TextView dateTextView=holder. getView(R.id.article_list_date_textview);
                // ctime is in seconds
                String date= getDateToString(buildingResp.getCtime()*1000L);
                dateTextView.setText(date);
                tvContent.setText(buildingResp.getTitle());
                // The content is HTML, so fromHtml turns its tags into styled text instead of
                // showing raw markup in the summary.
                tvSummary.setText(Html. fromHtml(buildingResp.getContent()));
                Glide.with(getActivity()).load(buildingResp.getImg()).into(ivPic);
                // The id is turned into a string by concatenating it with "", and the content is
                // passed as raw HTML, unlike the rendered summary.
                holder.itemView.setOnClickListener( v -> {
                    Intent intent=new Intent (getActivity(), InformationdetailsActivity.class);
                    intent.putExtra ("messageid",  buildingResp.getId()+"" );
                    intent.putExtra ("title",  buildingResp.getTitle() );
                    intent.putExtra ("cover",  buildingResp.getImg() );
                    intent.putExtra ("content",  buildingResp.getContent() );
                    startActivity(intent);
                } );
            }
        } );

        //获取文章列表
        doRefresh();

    }
    /**
     * 文章列表下拉刷新
     */
    private void doRefresh() {
        // Resetting to 1 before the request is what makes onSuccess clear the old rows.
        page = 1;
        // The callback stops the pull indicator whether the request succeeds or fails.
        getArticlelist ( () -> smartRefreshLayout.finishRefresh() );

    }
    /**
     * 文章列表加载更多
     */
    private void doLoadMore() {
        // The page is increased before the request and rolled back when the request fails, so a
        // retry asks for the same page.
        page++;
        // Stops the load-more footer instead of the pull indicator; everything else is shared with
        // doRefresh.
        getArticlelist ( () -> smartRefreshLayout.finishLoadMore() );

    }
    /**
     * 文章列表获取
     */
    public void getArticlelist( ILoadDataListener loadDataListener){
        // The page and size fields are read at the moment of the call and sent as strings.
        MainHttp.get ().getArticleList ("2",page+"",pageSize+"",new MyStringCallback () {
            @Override
            public void onSuccess(String response) {
                // The indicator is stopped before parsing, so it ends even if parsing throws.
                loadDataListener.onComplete();
                // Clearing happens only after a successful page-1 response, so a failed refresh
                // keeps the old rows on screen.
                if(page==1){
                    articlesList.clear ();
                }
               ProductBean bean=  mGson.fromJson ( response, ProductBean.class );
                // On page 1 this follows the clear, so the list then holds only the first page; on
                // later pages it grows by up to pageSize items.
                articlesList.addAll (bean.getData ().getList () );
                mRvArticles.getAdapter().notifyDataSetChanged ();

            }

            // A failure leaves the list unchanged and stops the indicator.
            @Override
            public void onFailure(String msg, Throwable e) {
                loadDataListener.onComplete();
                // For example, a load-more moves page from 2 to 3; if it fails, page goes back to
                // 2. A failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        } );
    }
    /**
     * Turns epoch milliseconds into year, month and day joined by Chinese unit characters, with
     * the month and day zero-padded, using the default time zone. A new formatter is built on
     * every call.
     */
    public static String getDateToString(long milSecond) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(milSecond));
    }
}
