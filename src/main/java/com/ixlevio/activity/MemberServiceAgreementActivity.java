/*
 * Shows either a member service agreement or a common-problems page in a WebView, chosen by the
 * "memberservice" intent extra. onCreate sets the title and the type string, then
 * getmemberServicepro requests content of that type. On success it renders the HTML carried in the
 * response's data field. Both close controls finish the activity.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.UserServiceProBean;

//会员服务协议
public class MemberServiceAgreementActivity extends BaseSimpleActivity {
    public static final String TAG = MemberServiceAgreementActivity.class.getSimpleName();

    @BindView(R.id.member_close_user_agareement_textview)
    View member_close_user_agareement_textview;
    @BindView(R.id.member_service_title_textview)
    TextView member_service_title_textview;
    @BindView(R.id.member_close_user_agareement_relativelayout)
    RelativeLayout member_close_user_agareement_relativelayout;
    @BindView(R.id.member_tvContent)
    WebView member_tvContent;

    /**
     * Gson from MySimpleConvert, used to parse the response string into UserServiceProBean.
     */
    Gson mGson = MySimpleConvert.getGson();

    @OnClick({R.id.member_close_user_agareement_textview, R.id.member_close_user_agareement_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_close_user_agareement_textview:
                finish();
                break;
            case R.id.member_close_user_agareement_relativelayout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_service_agasreement_layout);
        ButterKnife.bind(this);
        String serviceType = null;
        Intent intent = getIntent();
        String memberservice = intent.getStringExtra("memberservice");
        // Only the exact value member_server selects the agreement; any other value, including one
        // in a different case, loads common problems. The extra must be present, because equals is
        // called on it.
        if (memberservice.equals("member_server")) {
            member_service_title_textview.setText("会员服务协议");
            serviceType = "member_server";
        } else {
            member_service_title_textview.setText("常见问题");
            serviceType = "common_problem";
        }
        // The type string chosen above is the key sent with the request.
        getmemberServicepro(serviceType);
    }

    /**
     * Loads HTML content of the given type and shows it in the WebView; a failed request leaves
     * the page blank and says so in a toast.
     */
    public void getmemberServicepro(String ServiceType) {
        MyStringCallback callback = new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到的用户服务协议数据：" + response);
                UserServiceProBean userServiceProBean = mGson.fromJson(response, UserServiceProBean.class);
                // The data field is rendered as UTF-8 HTML with no base URL and no history URL
                // given.
                member_tvContent.loadDataWithBaseURL(null, userServiceProBean.data, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String response, Throwable throwable) {
                Log.e(TAG, "获取协议失败：" + response, throwable);
                Toast.makeText(MemberServiceAgreementActivity.this, "获取协议失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        // The request result comes back through the callback above, which is the only place the
        // WebView content is set.
        MainHttp.get().getInfo(ServiceType, callback);
    }
}
