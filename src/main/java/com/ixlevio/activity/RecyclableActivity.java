/*
 * Shows recyclable-item categories: a banner of images, a tab bar with one tab per category, and a
 * WebView with the selected category's HTML. onCreate configures the WebView and starts one
 * request; its success handler appends the banner URLs and category entries to this activity's
 * lists and only then calls initData. initData builds the banner and the tab bar from those lists
 * and loads the first entry's HTML. Each tab selection loads the matching entry, and after every
 * page load the WebView client runs a script that shrinks images to fit. If the request fails,
 * none of this setup happens.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.RecycyableBean;
import com.ixlevio.main.recclerfrgment.ElectricalAppliancesFragment;
import com.ixlevio.main.recclerfrgment.SmallitemsFragemt;
import com.ixlevio.main.recclerfrgment.WasterPagerFragment;
import com.ixlevio.view.BannerViewPager;
import com.ixlevio.view.NavFootView;

import java.util.ArrayList;
import java.util.List;

//可回收物Activity
public class RecyclableActivity extends FragmentActivity {
    public static final String TAG = RecyclableActivity.class.getSimpleName();
    List<Fragment> fragmentList;
    SmallitemsFragemt smallitemsFragemt;
    WasterPagerFragment wasterPagerFragment;
    ElectricalAppliancesFragment electricalAppliancesFragment;
    /**
     * Filled from the response's banner list before initData hands it to the banner view.
     */
    List<String> image_pagedata = new ArrayList<>();
    Gson mGson = MySimpleConvert.getGson();
    int currenttab = -1;
    @BindView(R.id.recyable_back_imageview)
    ImageView recyable_back_imageview;
    @BindView(R.id.recyable_back_relativelayout)
    RelativeLayout recyable_back_relativelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclable_activity_layout);
        // Binding comes before the WebView calls below, which would otherwise use a null field.
        ButterKnife.bind(this);

        //使html中的webview可以执行javascript
        samll_item_fragment_webview.setEnabled(true);
        samll_item_fragment_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        samll_item_fragment_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must stay on for the image-resizing script that imgReset injects after each
        // load.
        samll_item_fragment_webview.getSettings().setJavaScriptEnabled(true);
        samll_item_fragment_webview.getSettings().setSupportZoom(true);
        // Set before any content is loaded, so the first loadDataWithBaseURL already triggers
        // onPageFinished and imgReset.
        samll_item_fragment_webview.setWebViewClient(new MyWebViewClient());
        getRecyclaleData();
    }
   /**
    * Holds one entry per tab in server order, so a tab index is also an index into this list.
    */
   List<RecycyableBean.DataBean.ListBean> listBeanList = new ArrayList<>();
    /*   创建各分类的fragment
        */
    public void initView() {
        fragmentList = new ArrayList<>();
        smallitemsFragemt = new SmallitemsFragemt();
        wasterPagerFragment = new WasterPagerFragment();
        electricalAppliancesFragment = new ElectricalAppliancesFragment();
        fragmentList.add(smallitemsFragemt);
        fragmentList.add(wasterPagerFragment);
        fragmentList.add(electricalAppliancesFragment);
    }

    @OnClick({R.id.recyable_back_relativelayout, R.id.recyable_back_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyable_back_relativelayout:
                finish();
                break;
            case R.id.recyable_back_imageview:
                finish();
                break;
        }
    }

    private void imgReset() {
        if (samll_item_fragment_webview != null) {
            // The script caps every img element's width at the page width and sets its height to
            // auto, so wide images shrink with their aspect ratio kept.
            samll_item_fragment_webview.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];    " + "img.style.maxWidth = '100%';" + "img.style.height='auto';" + "}" + "})()");
        }
    }

    /*
    初始化数据
    */
    @BindView(R.id.recyclable_activity_bannerviewpager)
    BannerViewPager recyclable_activity_bannerviewpager;
    @BindView(R.id.container)
    NavFootView container;

    /**
     * Must run only after both lists are filled, which is why it is called from the request's
     * success handler rather than from onCreate.
     */
    private void initData() {
        //初始化轮播图
        recyclable_activity_bannerviewpager.initBanner(image_pagedata, true)
                .addPageMargin(15, 15)
                .addPoint(6)
                .addStartTimer(3)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        Log.i("test", "--------------00x1");
                    }
                });
        //可回收物页面的导航栏
        container.setDefaultIndex(0);

        // The first entry's content is shown only when the server sent at least one entry.
        if (!listBeanList.isEmpty()) {
            samll_item_fragment_webview.loadDataWithBaseURL(null, listBeanList.get(0 ).content, "text/html", "utf-8", null);
        }
        for (int i = 0; i < listBeanList.size(); i++) {
            // Tabs are added in list order, keeping each tab's index equal to its entry's
            // position.
            container.addItem(listBeanList.get(i).title, R.mipmap.ic_line, R.mipmap.ic_line);
        }
        // build is called once, after every tab has been added.
        container.build();
        container.setOnSelectPage(new NavFootView.OnSelectPage() {
            @Override
            public void onSelectPage(int index) {
                // Tabs match the list one to one; a touch on a bar without tabs still reports
                // index 0, so an index past the list loads nothing.
                if (index < listBeanList.size()) {
                    samll_item_fragment_webview.loadDataWithBaseURL(null, listBeanList.get(index ).content, "text/html", "utf-8", null);
                }
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including each tab switch, so the resize applies to
            // each newly loaded page.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each clicked link is loaded in this same WebView, and returning true tells the
            // WebView the load is already handled.
            view.loadUrl(url);
            return true;
        }
    }

    @BindView(R.id.samll_item_fragment_webview)
    WebView samll_item_fragment_webview;

    /*
     * 获取可回收物返回的数据*/
    public void getRecyclaleData() {
        MainHttp.get().getRecycler(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取可回收物返回的数据：" + response);
                RecycyableBean recycyableBean = mGson.fromJson(response, RecycyableBean.class);
                //填充居中的imageview_banner
                image_pagedata.addAll(recycyableBean.data.banner);
                listBeanList.addAll(recycyableBean.data.list);
                initData();
            }

            @Override
            public void onFailure(String response, Throwable e) {
                Log.e(TAG, "获取可回收物返回的数据失败：" + response);
            }
        });
    }
}
