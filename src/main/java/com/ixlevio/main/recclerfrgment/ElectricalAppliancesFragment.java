/*
 * Shows one entry of the recyclable-items response as HTML inside a WebView. onCreateView inflates
 * the layout, binds the WebView field through ButterKnife, and only then starts the request, so
 * the field is set before the callback can touch it. The success callback parses the JSON into
 * RecycyableBean and loads the content of the entry at index 2, and a failure is only logged. Each
 * call to onCreateView sends a fresh request.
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

public class ElectricalAppliancesFragment extends Fragment {
    public static final String TAG = ElectricalAppliancesFragment.class.getSimpleName();
    @BindView(R.id.electrical_application_fragment_webview)
    WebView electrical_application_fragment_webview;
    /**
     * Gson from MySimpleConvert, used only to turn the response string into a RecycyableBean.
     */
    Gson  mGson = MySimpleConvert.getGson();
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's layout attributes are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.electrical_appliances_fragment_layout,null);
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
                RecycyableBean recycyableBean = mGson.fromJson(response, RecycyableBean.class);
                // Index 2 is fixed, so a list with fewer than three entries, or null data or list,
                // is skipped. A null base URL means relative links in the HTML do not resolve.
                if (recycyableBean == null || recycyableBean.data == null
                        || recycyableBean.data.list == null || recycyableBean.data.list.size() < 3) {
                    return;
                }
                electrical_application_fragment_webview.loadDataWithBaseURL(null,
                        recycyableBean.data.list.get(2).content, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String error, Throwable t) {
                // The WebView keeps its current content and nothing is retried.
                Log.e(TAG,"获取可回收物返回的数据失败："+error);
            }
        });
    }


}
