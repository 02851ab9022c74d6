/*
 * Shows the harmful-waste category page: fixed title and subtitle texts plus HTML content, an icon
 * and a header color taken from one quick-check search response. onCreateView binds the views,
 * configures the WebView and its client, then starts the search; the success callback fills the
 * WebView, icon and header from the fourth entry of the returned list. After each page load the
 * client runs a script that scales images to the WebView width. setContent lets a caller replace
 * the HTML directly once the view exists.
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

public class HarmFulWasterFragment extends Fragment {

    public static final String TAG = HarmFulWasterFragment.class.getSimpleName();

    /**
     * Bound to the layout id recyclable_waster_recyclerview but typed as a WebView.
     */
    @BindView(R.id.recyclable_waster_recyclerview)
    WebView harmful_waste_webview;
    @BindView(R.id.iv_waster)
    ImageView ivWaster;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.kitchen_waste_textview)
    TextView kitchenWasteTextview;
    @BindView(R.id.kitchen_sub_title_textview)
    TextView kitchenSubTitleTextview;
    /**
     * Last HTML string taken from the search response.
     */
    String content;
    Gson mGson = MySimpleConvert.getGson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_fragment_tab_layout, null);
        ButterKnife.bind(this, view);
        harmful_waste_webview.setEnabled(true);
        harmful_waste_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        harmful_waste_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must stay enabled for the image-resizing script that imgReset injects.
        harmful_waste_webview.getSettings().setJavaScriptEnabled(true);
        harmful_waste_webview.getSettings().setSupportZoom(true);
        // Set before the search starts, so the HTML loaded from the response passes through
        // MyWebViewClient.
        harmful_waste_webview.setWebViewClient(new MyWebViewClient());
        //根据条件获取分类信息
        SerchWaster(" 有害垃圾");
        kitchenWasteTextview.setText("有害垃圾");
        kitchenSubTitleTextview.setText("有害垃圾指对人体健康有害，污染环境的垃圾。");
        return view;
    }

    //搜索垃圾分类信息
    public void SerchWaster(String key) {
        MainHttp.get().getClassificationquickcheck(key, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "搜索到的垃圾回收类型:" + response);
                // No context means the fragment is detached; returning here keeps the parser,
                // Glide and the views from being used.
                if (getContext() == null) {
                    return;
                }
                QuickCheckBean quickCheckBean = mGson.fromJson(response, QuickCheckBean.class);
                // Entry 3 is read, so the returned list must hold at least four entries or get
                // throws IndexOutOfBoundsException.
                content = quickCheckBean.getData().getList().get(3).getContent();
                // A null base URL gives the page about:blank as its base, so relative links and
                // images in the HTML resolve against no server.
                harmful_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                Glide.with(getContext())
                        .load(quickCheckBean.getData().getList().get(3).getIcon())
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.mipmap.head_icon)
                        .into(ivWaster);
                // Color.parseColor throws IllegalArgumentException unless the value is a color
                // string it accepts, such as "#RRGGBB".
                rlTitle.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(3).getColor()));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "搜索垃圾回收类型为空:" + msg);

            }
        });

    }

    /**
     * Needs the WebView bound, so it may only be called after onCreateView.
     */
    public void setContent(String content){
        harmful_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including HTML given through loadDataWithBaseURL.
            imgReset();
        }
    }

    //让网页中的图片宽度自适应
    private void imgReset() {
        // The field is null until ButterKnife binds it.
        if (null != harmful_waste_webview) {
            // The script caps each img at 100% of the page width with auto height, so wide
            // pictures shrink to the view while keeping their aspect ratio.
            harmful_waste_webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];    " +
                    "img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
        }
    }
}
