/*
 * Loads the entry at index 1 of the recyclable-items response into a WebView as HTML. The view is
 * inflated and its WebView bound through ButterKnife in onCreateView before the request starts, so
 * onSuccess can rely on the field. The response is parsed with Gson into RecycyableBean and its
 * list length is checked. A failed request is only logged and leaves the page as it was.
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

public class WasterPagerFragment extends Fragment {
    public static final String TAG = WasterPagerFragment.class.getSimpleName();
    @BindView(R.id.waster_pager_fragment_webview)
    WebView waster_pager_fragment_webview;
    /**
     * Used only in onSuccess to turn the response into a RecycyableBean.
     */
    Gson  mGson = MySimpleConvert.getGson();
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as parent skips the container's layout params for the root element; the
        // fragment manager attaches the returned view itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.waster_pager_fragment_layout,null);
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
                // The full response body is logged at error level on every success.
                Log.e(TAG,"获取可回收物返回的数据："+response);
                RecycyableBean recycyableBean = mGson.fromJson(response, RecycyableBean.class);
                // Index 1 needs at least two entries in the list; a shorter list or null data or
                // list is skipped. The content is loaded as UTF-8 HTML with no base URL.
                if (recycyableBean == null || recycyableBean.data == null
                        || recycyableBean.data.list == null || recycyableBean.data.list.size() < 2) {
                    return;
                }
                waster_pager_fragment_webview.loadDataWithBaseURL(null,
                        recycyableBean.data.list.get(1).content, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String error, Throwable t) {
                Log.e(TAG,"获取可回收物返回的数据失败："+error);
            }
        });
    }

}
