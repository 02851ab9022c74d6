/*
 * Shows details for one waste category. onCreateView inflates the shared tab layout, binds the
 * views, starts SerchWaster with a fixed category string and then configures the WebView. The
 * asynchronous callback parses the reply and takes entry index 0 of the returned list. It loads
 * that entry's HTML into the WebView and applies its icon and color to the header. MyWebViewClient
 * resizes images after each page loads and keeps navigation in the same WebView.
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
 * describe=快速检索 可回收垃圾的Fragment 界面
 */
public class RecyclableFragment extends Fragment {
    public static final String TAG = RecyclableFragment.class.getSimpleName();
    /**
     * Filled by RecyclableFragment_ViewBinding; it is null before ButterKnife.bind and after
     * unbind.
     */
    @BindView(R.id.recyclable_waster_recyclerview)
    WebView recyclable_waster_recyclerview;
    @BindView(R.id.iv_waster)
    ImageView ivWaster;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_fragment_tab_layout, null);
        // Binding must come before SerchWaster and the settings calls, which all use the bound
        // fields.
        ButterKnife.bind(this, view);
        // The request is sent before the WebView settings and client below are applied; content is
        // loaded only when the reply arrives.
        SerchWaster("可回收垃圾");
        recyclable_waster_recyclerview.setEnabled(true);
        recyclable_waster_recyclerview.getSettings().setDefaultTextEncodingName("UTF-8");
        recyclable_waster_recyclerview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        recyclable_waster_recyclerview.getSettings().setJavaScriptEnabled(true);
        recyclable_waster_recyclerview.getSettings().setSupportZoom(true);
        // The client makes each loaded page run imgReset and keeps link clicks in this WebView.
        recyclable_waster_recyclerview.setWebViewClient(new MyWebViewClient());
        return view;
    }


    /**
     * Replaces the shown HTML directly; onCreateView must have bound the WebView first.
     */
    public void setContent(String content) {
        recyclable_waster_recyclerview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * The reply is handled in the callback; the entry shown is chosen by its position in the list,
     * not by the query text.
     */
    public void SerchWaster(String serchSrting) {
        MainHttp.get().getClassificationquickcheck(serchSrting, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "搜索到的垃圾回收类型:" + response);
                QuickCheckBean quickCheckBean = mGson.fromJson(response, QuickCheckBean.class);
                // Index 0 is this fragment's entry; an empty list makes get throw
                // IndexOutOfBoundsException.
                content = quickCheckBean.getData().getList().get(0).getContent();
                recyclable_waster_recyclerview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // getContext() is null after detachment, so a late response stops here.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(quickCheckBean.getData().getList().get(0).getIcon())
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.mipmap.head_icon)
                        .into(ivWaster);

                // The entry's color string must be one parseColor accepts, such as "#RRGGBB";
                // otherwise it throws IllegalArgumentException.
                rlTitle.setBackgroundColor (Color.parseColor(quickCheckBean.getData().getList().get(0).getColor()));

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the reply is only logged, and the views keep their current state.
                Log.e(TAG, "搜索垃圾回收类型为空:" + msg);
            }
        });
    }

    /**
     * Runs a script that limits every img to 100% width with auto height, keeping its aspect
     * ratio; it is skipped once unbind has nulled the WebView.
     */
    private void imgReset() {
        if (recyclable_waster_recyclerview != null) {
            //通过js让WebView所有图片等比缩放
            recyclable_waster_recyclerview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "var img = objs[i];    "
                    + "img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning true after loading the URL here keeps navigation inside this WebView.
            webView.loadUrl(s);
            return true;
        }
    }
}
