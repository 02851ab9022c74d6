/*
 * Shows one mall item's details and lets the user pick a quantity to exchange. The item id, cover
 * URL and price come from the launching Intent. After the WebView is set up, a server request
 * fills in the name, price, sold count, an HTML description and a poster banner. The plus and
 * minus buttons move goodsCount, which is clamped between 1 and 99. The exchange button forwards
 * the id, cover URL, price and the counter's shown text to MallGoodsExchangeConfirmActivity as
 * String extras.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.entity.MallGoodsDetailResponseData;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.BannerViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * -商品详情
 */
public class MallGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.bp_goods_covers)
    BannerViewPager bpGoodsCovers;

    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;

    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    @BindView(R.id.wv_goods_intro)
    WebView mWebViewGoodsIntro;

    @BindView(R.id.tv_banner_index)
    TextView mTvBannerIndex;

    @BindView(R.id.tv_cart_goods_count)
    TextView mTvGoodsCount;

    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout iv_to_back_relativelayout;

    @BindView(R.id.have_sell_textview)
    TextView have_sell_textview;

    /**
     * Starts at 1, the counter's first text, and is changed only by onGoodsCountSub and
     * onGoodsCountAdd, whose clamps keep it within 1..99.
     */
    private int goodsCount = 1;

    /**
     * The String form of the int id extra, used both for the detail request and for forwarding.
     */
    private String goodsId;
    private String goodsCoverUrl;
    private String goodsPrice;
    /**
     * Set only in onToExchange, from the counter's displayed text rather than from goodsCount.
     */
    private String goodsNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra gives 0, which becomes "0". Appending "" turns the int into the String
        // the request and the next screen expect.
        goodsId = intent.getIntExtra("goodsId",0) + "";
        goodsCoverUrl = intent.getStringExtra("goodsCoverUrl");
        goodsPrice = intent.getStringExtra("goodsPrice");
        // Runs after the extras are read, so getGoodsDetail already has goodsId.
        initView();
    }

    private void initView() {
        // The WebView is configured before the request starts, so the description loaded in onNext
        // uses these settings and the SSL-cancelling client.
        initWebView();
        getGoodsDetail();
        iv_to_back_relativelayout.setOnClickListener(v -> finish());
    }

    private void getGoodsDetail() {
        // On error the request is resubscribed up to three more times and is tied to the activity
        // lifecycle. Network work runs on the io scheduler and results come back on the main
        // thread, because onNext writes to views.
        MainHttp.get().getMallGoodsDetail(goodsId)
                .retry(3)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MallGoodsDetailResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MallGoodsDetailResponseData data) {
                        mTvGoodsName.setText(data.getTitle());
                        mTvGoodsPrice.setText(data.getPrice());
                        // Builds the sold label from the count, e.g. 12 gives "已售12件".
                        have_sell_textview.setText("已售"+data.getNum()+"件");
                        try {
                            // Every "<img " in the memo gets an inline style capping width at
                            // 100%. A null memo throws inside the try, the WebView stays empty,
                            // and the rest of onNext still runs.
                            String body = data.getMemo();
                            // 限制图片宽度，使其适配屏幕
                            body = body.replaceAll("<img ", "<img style=\"max-width:100%;height:auto\"");
                            mWebViewGoodsIntro.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Copying into a fresh list turns a null poster list into an empty one,
                        // which initGoodsCoversBanner treats as nothing to show.
                        List<String>posters=new ArrayList<String>();
                        if(data.getPosters()!=null){
                            posters.addAll(data.getPosters());
                        }
                        initGoodsCoversBanner(posters);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called only after the initial attempt and all three retries have failed.
                        // It closes the waiting dialog and shows the error message as a toast.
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
     * With no posters it returns early, so the banner stays unconfigured and the index text is
     * never set. Otherwise it configures the banner in a single chain.
     */
    private void initGoodsCoversBanner(List<String> goodsCovers) {
        if (goodsCovers.size() == 0) {
            return;
        }
        bpGoodsCovers.initBanner(goodsCovers, true)
                .addPageMargin(1, 1)
                .addPoint(6)
                .addPointBottom(7)
                .addRoundCorners(0)
                .finishConfig()
                .addBannerListener(position -> {
                })
                .setOnPageChangedListener(position -> {
                    // The index shown is 1-based: page 0 of 3 shows "1/3" and page 2 shows "3/3".
                    mTvBannerIndex.setText((position + 1) + "/" + goodsCovers.size());
                });
    }

    /**
     * Same effect as the listener set on iv_to_back_relativelayout in initView: both finish the
     * activity.
     */
    @OnClick(R.id.iv_to_back)
    public void onToBack() {
        finish();
    }

    private void initWebView() {
        WebSettings webSettings = mWebViewGoodsIntro.getSettings();
        // setWebContentsDebuggingEnabled exists only from KITKAT on. Remote debugging is enabled
        // only when the app carries FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        String userAgent = webSettings.getUserAgentString();
        // The suffix is appended directly, with no separating space.
        webSettings.setUserAgentString(userAgent + "WebViewDemo");
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21. Compatibility mode lets some insecure
            // subresources load inside a secure page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 17) {

            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // JavaScript is enabled because the description is arbitrary server-supplied HTML.
        webSettings.setJavaScriptEnabled(true);

        // 开启缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        // 自适应屏幕
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setEnableSmoothTransition(true);
        // LOAD_NO_CACHE means the description is never served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        // 启用缓存机制
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // All three file-access switches are off, so the loaded HTML cannot reach local files
        // through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);

        // 获取屏幕宽带密度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screens above 240 dpi (denser than DENSITY_HIGH) get a default font size of 40. Others
        // keep the WebView default.
        int mDensity = metrics.densityDpi;

        // 调整默认显示的大小
        if (mDensity > 240) {// 按照找到度量分配WebView字体大小
            webSettings.setDefaultFontSize(40);
        }

        initWebViewClient();
    }

    private void initWebViewClient() {
        // Apart from cancelling loads on SSL errors, every override only delegates to
        // WebViewClient.
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        mWebViewGoodsIntro.setWebViewClient(mWebViewClient);
    }


    @OnClick(R.id.tv_btn_cart_goods_count_sub)
    public void onGoodsCountSub() {
        // Never goes below 1: from 0 or 1 it gives 1, from 5 it gives 4.
        goodsCount = Math.max(1, goodsCount - 1);
        mTvGoodsCount.setText("" + goodsCount);

    }

    @OnClick(R.id.tv_btn_cart_goods_count_add)
    public void onGoodsCountAdd() {
        // Never goes above 99: from 0 it gives 1, and 99 stays 99.
        goodsCount = Math.min(99, goodsCount + 1);
        mTvGoodsCount.setText("" + goodsCount);
    }

    @OnClick(R.id.tv_exchange)
    public void onToExchange() {
        LogPlus.INSTANCE.e("###去兑换###");
        // If neither counter button was pressed, this is whatever text the layout gives the
        // counter. The next screen parses it with Integer.parseInt.
        goodsNum = mTvGoodsCount.getText().toString();
        Intent intent = new Intent(this, MallGoodsExchangeConfirmActivity.class);
        // All four extras are Strings, matching the getStringExtra calls in the confirm activity.
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsCoverUrl", goodsCoverUrl);
        intent.putExtra("goodsPrice", goodsPrice);
        intent.putExtra("goodsNum", goodsNum);
        startActivity(intent);
    }
}
