/*
 * Follows the same flow as the other recyclable-item pages, but for the entry at index 0.
 * onCreateView inflates the layout, binds the WebView through ButterKnife, and then requests the
 * recyclable data. The callback parses the response with Gson, checks that the list holds at least
 * one entry and writes that entry's HTML into the WebView. Failures are only logged.
 */
package com.ixlevio.main.recclerfrgment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.RecycyableBean;

public class SmallitemsFragemt extends Fragment {
    public static final String TAG = SmallitemsFragemt.class.getSimpleName();
    @BindView(R.id.samll_item_fragment_webview)
    WebView samll_item_fragment_webview;
    Gson mGson = MySimpleConvert.getGson();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.samllitem_fragment_layout,null);
        // Binding must come before getRecyclaleData, otherwise samll_item_fragment_webview could
        // still be null when onSuccess runs.
        ButterKnife.bind(this,rootView);
        getRecyclaleData();
        return rootView;
    }

    /**
     * 獲取可回收物的數據看详情
     */
    public void getRecyclaleData() {
        MainHttp.get().getRecycler(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG,"获取可回收物返回的数据："+response);
                // A malformed body makes fromJson throw instead of returning null; the checks
                // below cover missing fields and an empty list.
                RecycyableBean recycyableBean = mGson.fromJson(response, RecycyableBean.class);
                if (recycyableBean == null || recycyableBean.data == null
                        || recycyableBean.data.list == null || recycyableBean.data.list.isEmpty()) {
                    return;
                }
                // Index 0 needs at least one entry in the list; an empty list or null data leaves
                // the WebView as it is. The HTML is loaded as UTF-8 with no base URL.
                samll_item_fragment_webview.loadDataWithBaseURL(null,
                        recycyableBean.data.list.get(0).content, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String error, Throwable t) {
                // On failure the WebView keeps its current content and no retry is made.
                Log.e(TAG,"获取可回收物返回的数据失败："+error);
            }
        });
    }

}
