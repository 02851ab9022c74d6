/*
 * Collects a name and an ID number and submits them to MainHttp's real-name check. The start
 * button reads both text boxes into fields and calls getRealNameAuth. The callback parses the
 * reply with the shared Gson into RealNameBean, and only code 1 opens RealNameAuthSuccessActivity.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ixlevio.bean.RealNameBean;

/**
 * Desc: 用户实名认证
 */
public class RealNameAuthenticationActivity extends BaseSimpleActivity {

    @BindView(R.id.real_name_back_imageview)
    ImageView real_name_back_imageview;
    @BindView(R.id.id_card_name_edittext)
    EditText id_card_name_edittext;
    @BindView(R.id.id_card_num_edittext)
    EditText id_card_num_edittext;
    @BindView(R.id.start_auth_btn)
    Button start_auth_btn;
    @BindView(R.id.real_name_back_relativelayout)
    RelativeLayout real_name_back_relativelayout;
    public static final String TAG = RealNameAuthenticationActivity.class.getSimpleName();

    /**
     * 真实姓名
     */
    String id_cardedittext;
    /**
     * 身份证号
     */
    String id_cardnumedittext;

    /**
     * Uses the Gson from MySimpleConvert, so parsing follows that shared configuration.
     */
    Gson mGson = MySimpleConvert.getGson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_name_authentication_activity_layout);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.start_auth_btn, R.id.real_name_back_relativelayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.start_auth_btn:
                // The text is read as typed, with no trim or empty check, so blank fields are
                // still submitted.
                id_cardedittext = id_card_name_edittext.getText().toString();
                id_cardnumedittext = id_card_num_edittext.getText().toString();
                // The ID number comes first and the name second, matching getRealNameAuth's
                // parameter order.
                getRealNameAuth(id_cardnumedittext, id_cardedittext);
                break;
            case R.id.real_name_back_relativelayout:
                finish();
                break;

        }
    }

    /**
     * The reply is handled in callbacks. Only code 1 moves on; any other code gives the user no
     * visible message, only a log line, while a failure also shows its message in a toast.
     */
    public void getRealNameAuth(String idcardnum, String idcardname) {
        MainHttp.get().getRealNameAuth(idcardnum, idcardname, new MyStringCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e(TAG, "实名认证。。。" + body);
                RealNameBean realNameBean = mGson.fromJson(body, RealNameBean.class);
                if (realNameBean.getCode() == 1) {
                    // This screen is not finished here, so going back from the success page
                    // returns to this form.
                    Intent intent = new Intent(RealNameAuthenticationActivity.this, RealNameAuthSuccessActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "实名认证失败。。。" + msg);
                Toast.makeText(RealNameAuthenticationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
