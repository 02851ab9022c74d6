/*
 * A dialog that shows the door-to-door order description as HTML in a WebView. The constructor
 * inflates the layout, sets it as content and starts the network fetch right away. The text
 * therefore appears some time after construction, whenever the asynchronous response arrives. A
 * successful response is parsed with Gson and its data field is loaded into the WebView. A failure
 * is only logged and the WebView stays empty.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.UserServiceProBean;

public class MyDialog extends Dialog {

    private WebView webView;
    private RelativeLayout sure_relativelayout;

    public static final String TAG = MyDialog.class.getSimpleName();

    Gson mGson = MySimpleConvert.getGson();


    public MyDialog(Context context) {
        super(context, R.style.mydialog);
        // 获取Dialog布局
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_description_layout,null);
        // 获取自定义Dialog布局中的控件
        webView = rootView.findViewById(R.id.order_tvContent);
        // The confirm area is kept so setOnPositiveListener can attach the caller's handler later.
        sure_relativelayout = rootView.findViewById(R.id.sure_relativelayout);
        setContentView(rootView);
        // Each new MyDialog issues its own request, so building several instances fetches the
        // description several times.
        getOrderDescrition();
    }

    // 为确定按钮添加事件
    public void setOnPositiveListener(View.OnClickListener listener) {
        // Replaces any earlier listener, and the dialog does not dismiss itself on this tap.
        sure_relativelayout.setOnClickListener(listener);
    }


    /**
     * 获取订单说明
     */
    public void getOrderDescrition() {

        MainHttp.get().getInfo("door_order_pro", new MyStringCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e(TAG, "获取到上门订单说明的内容：" + body);
                UserServiceProBean userServiceProBean = mGson.fromJson(body, UserServiceProBean.class);
                // The bean's data string is rendered as HTML encoded in UTF-8, with no base URL
                // for resolving relative links.
                webView.loadDataWithBaseURL(null, userServiceProBean.data, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取到上门订单说明的内容失败：" + msg);
            }


        });

    }
}
