/*
 * Shows one agreement document in a WebView, chosen by the "user_type" intent extra. Each of three
 * known values sets a title and requests content from MainHttp using the same string as the tag.
 * On success the response is parsed with the shared Gson, and its data field is loaded into the
 * WebView as UTF-8 HTML. Both close controls finish the screen.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.utils.BindEventBus;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.UserServiceProBean;

@BindEventBus
public class UserAgreementActivity extends BaseSimpleActivity {
    public static final String TAG = UserAgreementActivity.class.getSimpleName();
    @BindView(R.id.close_user_agareement_imageview)
    ImageView     close_user_agareement_imageview;
    @BindView(R.id.tvContent)
    WebView       tvContent;
    @BindView(R.id.user_type_textview)
    TextView      user_type_textview;
    @BindView(R.id.close_user_agareement_relativelayout)
    RelativeLayout close_user_agareement_relativelayout;
    /**
     * Gson instance taken from MySimpleConvert, so parsing follows the same settings as that
     * class.
     */
    Gson mGson = MySimpleConvert.getGson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_activity_layout);
        ButterKnife.bind(this);
        String user_type = getIntent().getStringExtra("user_type");
        // An extra other than the three handled values leaves the title as laid out and sends no
        // request.
        if (user_type.equals("user_server_pro")) {
            user_type_textview.setText("用户服务协议");
            getServicepro("user_server_pro");
        } else if (user_type.equals("door_service")) {
            user_type_textview.setText("上门回收免责条款");
            getServicepro("door_service");
        }
        else if(user_type.equals("recovery_pro")){
            user_type_textview.setText("隐私保护政策");
            getServicepro("recovery_pro");
        }
    }

    @OnClick({R.id.close_user_agareement_imageview, R.id.close_user_agareement_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_user_agareement_imageview:
                finish();
                break;
            case R.id.close_user_agareement_relativelayout:
                finish();
                break;
        }
    }

    /**
     * 获取用户协议
     */
    public void getServicepro(String tag) {
        MainHttp.get().getInfo(tag, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {

                Log.e(TAG, "获取到的用户服务协议数据："+response);
                UserServiceProBean userServiceProBean = mGson.fromJson(response,UserServiceProBean.class);
                tvContent.loadDataWithBaseURL(null, userServiceProBean.data, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String url, Throwable e) {
                Log.e(TAG, "获取用户服务协议失败：" + url, e);
                Toast.makeText(UserAgreementActivity.this, "获取协议失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
