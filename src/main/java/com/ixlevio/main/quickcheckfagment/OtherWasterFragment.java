/*
 * Shows one waste category's details on a screen. onCreateView inflates the shared tab layout,
 * binds the views, configures the WebView, sets fixed title texts and starts SerchWaster with a
 * fixed category string. The asynchronous callback parses the reply with the shared Gson and takes
 * entry index 2 of the returned list. It renders that entry's HTML content in the WebView and
 * applies its icon and color to the header. MyWebViewClient runs imgReset after each page finishes
 * and keeps link navigation inside the same WebView.
 */
package com.ixlevio.main.quickcheckfagment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.QuickCheckBean;

/**
 * describe=其它垃圾f
 */
public class OtherWasterFragment extends Fragment {
    public static final String TAG = OtherWasterFragment.class.getSimpleName();
    /**
     * Filled by OtherWasterFragment_ViewBinding; it is null until ButterKnife.bind runs in
     * onCreateView, and null again after unbind.
     */
    @BindView(R.id.recyclable_waster_recyclerview)
    WebView other_waste_webview;
    @BindView(R.id.iv_waster)
    ImageView ivWaster;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.kitchen_waste_textview)
    TextView kitchenWasteTextview;

    @BindView(R.id.kitchen_sub_title_textview)
    TextView kitchenSubTitleTextview;

    /**
     * Shared Gson from MySimpleConvert, used to parse the search reply into QuickCheckBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    /**
     * HTML content of the last successful search, written in onSuccess.
     */
    String content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the bind call below needs this view, so it must come after
        // inflation.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_fragment_tab_layout, null);
        // Fills the @BindView fields; every later field access in this method depends on it.
        ButterKnife.bind(this, view);
        other_waste_webview.setEnabled(true);
        other_waste_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        other_waste_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        other_waste_webview.getSettings().setJavaScriptEnabled(true);
        other_waste_webview.getSettings().setSupportZoom(true);
        // Installing the client here means pages loaded later by the search callback get the image
        // resize pass.
        other_waste_webview.setWebViewClient(new MyWebViewClient());
        // The request starts after the WebView is configured, so content loaded on success uses
        // these settings.
        SerchWaster("其它垃圾");
        kitchenWasteTextview.setText("其它垃圾");
        kitchenSubTitleTextview.setText("其它垃圾指危害比较小，没有再次利用价值的垃圾。");

        return view;
    }


    /**
     * Sends the query through MainHttp and handles the reply in the callback; the entry shown is
     * picked by its fixed position in the list, not by matching serchSrting.
     */
    public void SerchWaster(String serchSrting) {
        MainHttp.get().getClassificationquickcheck(serchSrting, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "搜索到的垃圾回收类型:" + response);
                QuickCheckBean quickCheckBean = mGson.fromJson(response, QuickCheckBean.class);
                // Index 2 is the entry this fragment shows; a list with fewer than three entries
                // makes get throw IndexOutOfBoundsException.
                content = quickCheckBean.getData().getList().get(2).getContent();
                Log.e(TAG, "获取到的回收类型详情：" + content);
                // With a null base URL and history URL, the content is loaded as inline HTML
                // decoded as UTF-8.
                other_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // getContext() is null once the fragment is detached, so a late response stops
                // here.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(quickCheckBean.getData().getList().get(2).getIcon())
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.mipmap.head_icon)
                        .into(ivWaster);
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a string it cannot
                // parse throws IllegalArgumentException.
                rlTitle.setBackgroundColor (Color.parseColor(quickCheckBean.getData().getList().get(2).getColor()));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the reply is only logged; the WebView, icon and header keep what they
                // showed before.
                Log.e(TAG, "搜索垃圾回收类型为空:" + msg);
            }
        });
    }


    /**
     * Lets a caller replace the shown HTML directly; onCreateView must have bound the WebView
     * first.
     */
    public void setContent(String content) {
        other_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Injects a script that caps every img at 100% width with auto height, so images keep their
     * aspect ratio; the null check skips this once the view is unbound.
     */
    private void imgReset() {
        if (other_waste_webview != null) {
            //通过js让WebView所有图片等比缩放
            other_waste_webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "var img = objs[i];    "
                    + "img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
        }
    }

    /**
     * An inner class, so it can call the fragment's imgReset when a page finishes.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Loading the URL in the same WebView and returning true keeps link navigation inside
            // this view rather than passing it to another app.
            webView.loadUrl(s);
            return true;
        }
    }
}
