/*
 * Shows the kitchen-waste category page: fixed title and subtitle texts plus HTML content, an icon
 * and a header color taken from one quick-check search response. onCreateView binds the views,
 * starts the search, sets the texts and then configures the WebView and its client. The success
 * callback fills the WebView from the second entry of the returned list and, while the fragment
 * still has a context, the icon and header color. The WebView client keeps link taps in the view
 * and, after each load, runs a script that fits images to the view width.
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

public class KitchenWasteFragment extends Fragment {

    public static final String TAG = KitchenWasteFragment.class.getSimpleName();
    @BindView(R.id.iv_waster)
    ImageView ivWaster;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Bound to the layout id recyclable_waster_recyclerview but typed as a WebView.
     */
    @BindView(R.id.recyclable_waster_recyclerview)
    WebView kitchen_waste_webview;
    @BindView(R.id.kitchen_waste_textview)
    TextView kitchenWasteTextview;
    @BindView(R.id.kitchen_sub_title_textview)
    TextView kitchenSubTitleTextview;
    String content;
    /**
     * Set in the instance initializer, so it is ready before any callback parses a response.
     */
    Gson mGson;
    {
        mGson = MySimpleConvert.getGson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_fragment_tab_layout, null);
        ButterKnife.bind(this, view);
        SerchWaster("厨余垃圾");
        kitchenWasteTextview.setText("厨余垃圾");
        kitchenSubTitleTextview.setText("含有极高的水分和有机物，很容易腐坏，产生恶臭。");
        kitchen_waste_webview.setEnabled(true);
        kitchen_waste_webview.getSettings().setDefaultTextEncodingName("UTF-8");
        kitchen_waste_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must stay enabled for the image-resizing script that imgReset injects.
        kitchen_waste_webview.getSettings().setJavaScriptEnabled(true);
        kitchen_waste_webview.getSettings().setSupportZoom(true);
        kitchen_waste_webview.setWebViewClient(new MyWebViewClient());
        return view;
    }

    /**
     * Needs the WebView bound, so it may only be called after onCreateView.
     */
    public void setContent(String content){
        kitchen_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    //搜索垃圾分类信息
    public void SerchWaster(String key) {
        MainHttp.get().getClassificationquickcheck(key, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "搜索到的垃圾回收类型:" + response);
                QuickCheckBean quickCheckBean = mGson.fromJson(response, QuickCheckBean.class);
                // Entry 1 is read, so the returned list must hold at least two entries or get
                // throws IndexOutOfBoundsException.
                content = quickCheckBean.getData().getList().get(1).getContent();
                // This load runs before the context check below, so only the icon and header color
                // depend on the fragment being attached.
                kitchen_waste_webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // No context means the fragment is detached; Glide and the header color are then
                // skipped.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(quickCheckBean.getData().getList().get(1).getIcon())
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.mipmap.head_icon)
                        .into(ivWaster);
                // Color.parseColor throws IllegalArgumentException unless the value is a color
                // string it accepts, such as "#RRGGBB".
                rlTitle.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(1).getColor()));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "搜索垃圾回收类型为空:" + msg);

            }
        });

    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in the same view and returning true keeps link taps inside this
            // WebView instead of passing them to another app.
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
        if (null != kitchen_waste_webview) {
            // The script caps each img at 100% of the page width with auto height, so wide
            // pictures shrink to the view while keeping their aspect ratio.
            kitchen_waste_webview.loadUrl("javascript:(function(){" +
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
