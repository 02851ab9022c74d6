/*
 * Drives phone-number login by SMS code. On create it sets a fullscreen, translucent layout, asks
 * at runtime for storage, audio and location permissions, and builds a 60-second countdown tied to
 * the get-code button. Tapping get-code starts that countdown and requests a code. A failed
 * request stops the countdown again. Tapping login checks the phone field, the agreement checkbox
 * and the code field in that order, shows the progress bar and posts the login. A success with
 * code 1 saves the user info and opens MainActivity, and any other response shows the server's
 * message.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.utils.BindEventBus;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.LoginBean;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.SendSmsTimerUtils;

import java.util.List;

@BindEventBus
public class LoginActivity extends BaseSimpleActivity {

    public static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.close_login_activity)
    ImageView close_login_activity;
    @BindView(R.id.get_vercode_btn)
    Button get_vercode_btn;
    @BindView(R.id.authentication_btn)
    Button authentication_btn;
    @BindView(R.id.user_agareement_textview)
    TextView user_agareement_textview;
    /**
     * Built in onCreate, so the click handler and getCodeMessage must not run before it. It is
     * started on a get-code tap and cancelled when that request fails.
     */
    SendSmsTimerUtils mCountDownTimerUtils;
    /**
     * Shared by the login callback to parse the response into LoginBean.
     */
    Gson mGson = MySimpleConvert.getGson();

    @BindView(R.id.please_input_tele_edittext)
    EditText please_input_tele_edittext;
    @BindView(R.id.please_input_ver_code__edittext)
    EditText please_input_ver_code__edittext;
    @BindView(R.id.please_input_invated_code_edittext)
    EditText please_input_invated_code_edittext;

    /**
     * Snapshots of the three input fields, refreshed from the EditTexts on each click that needs
     * them rather than kept in sync.
     */
    String code_edittext;
    String tele_edittext;
    String invited_code;
    @BindView(R.id.login_progress_bar)
    ProgressBar login_progress_bar;
    @BindView(R.id.checkbox_agreement)
    CheckBox checkbox_agreement;
    @BindView(R.id.close_login_activity_relativelayout)
    RelativeLayout close_login_activity_relativelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        // Must follow setContentView so the @BindView fields find their views; everything below
        // reads those fields.
        ButterKnife.bind(this);

        setTranslucentStatus();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Starts the permission check on every create. Its results arrive asynchronously through
        // MultiplePermissionListener, and login does not wait for or depend on them.
        requestAppPermissions();

        // The total is 60 * 1000 = 60000 ms with a 1000 ms tick, so the button counts through 60
        // one-second steps. The two color resources are handed to SendSmsTimerUtils for the
        // button's states.
        mCountDownTimerUtils = new SendSmsTimerUtils(get_vercode_btn, 60 * 1000, 1000, R.color.text_color, R.color.title_top_color);

        Intent intent = getIntent();
        // The returned extra (default -1) is discarded, so the "type" passed by the caller has no
        // effect here.
        intent.getIntExtra("type", -1);

        // Raises the progress bar above its siblings in the layout so it is drawn over the form
        // while a login is in flight.
        login_progress_bar.bringToFront();

    }


    /**
     * On API 21 and up, lets the layout extend under the status bar while keeping insets stable.
     * Below API 21 nothing changes.
     */
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * Five ids share this handler; the switch picks the action from the clicked view's id, and the
     * close icon and its enclosing layout both just finish().
     */
    @OnClick({R.id.get_vercode_btn, R.id.authentication_btn, R.id.user_agareement_textview, R.id.close_login_activity,
            R.id.close_login_activity_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_login_activity:
                finish();
                break;
            case R.id.close_login_activity_relativelayout:
                finish();
                break;
            case R.id.get_vercode_btn:
                // No empty check here, unlike the login branch: an empty phone number still starts
                // the countdown and is sent to the server.
                tele_edittext = please_input_tele_edittext.getText().toString();

                // The countdown starts before the request and is stopped when the request
                // fails.
                mCountDownTimerUtils.start();

                getCodeMessage(tele_edittext);

                break;
            case R.id.authentication_btn:
                code_edittext = please_input_ver_code__edittext.getText().toString();
                invited_code = please_input_invated_code_edittext.getText().toString();
                tele_edittext = please_input_tele_edittext.getText().toString();

                // Checks run phone, then agreement, then code, and the first failure shows its
                // toast and returns. The invitation code is never checked, so an empty one is sent
                // as "".
                if (tele_edittext.equals("")) {
                    ToastUtil.show(this, "请输入手机号");
                    return;
                }
                if (!checkbox_agreement.isChecked()) {
                    ToastUtil.show(this, "请勾选用户协议");
                    return;
                }
                if (code_edittext.equals("")) {
                    ToastUtil.show(this, "请输入验证码");
                    return;
                }

                // Shown before the request and hidden in both callbacks, so every outcome of the
                // request clears it.
                login_progress_bar.setVisibility(View.VISIBLE);
                // The final "1" is passed as the device_type parameter of mobilelogin.
                mobilelogin(tele_edittext, code_edittext, invited_code, "1");
                break;
            case R.id.user_agareement_textview:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("user_type", "user_server_pro");
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the credentials through MainHttp and reacts in the callback. Code 1 is the only
     * success value: it stores the user with login type 1, opens MainActivity and finishes this
     * screen, so back does not return to login.
     */
    public void mobilelogin(String tele_edittext, String code_edittext, String invited_code, String device_type) {
        MainHttp.get().telephonelogin(tele_edittext, code_edittext, invited_code, device_type, new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsed before the progress bar is hidden, so a response Gson cannot map would
                // throw before the bar is cleared.
                LoginBean loginBean = mGson.fromJson(result, LoginBean.class);
                login_progress_bar.setVisibility(View.INVISIBLE);
                int code = loginBean.getCode();
                if (code == 1) {
                    int login_type = 1;
                    DeviceHelper.saveUserInfo(login_type, loginBean);

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    finish();
                } else {
                    // The server's msg is shown through runOnUiThread. The success branch above
                    // starts an activity directly, in the same callback, without that wrap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(LoginActivity.this, loginBean.getMsg());
                        }
                    });

                }

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // A transport or HTTP failure shows a fixed toast instead of a server message.
                login_progress_bar.setVisibility(View.INVISIBLE);
                Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests an SMS code for the "mobilelogin" business with type "1"; a success only logs the
     * response, and a failure stops the countdown and shows a toast.
     */
    public void getCodeMessage(String tele_edittext) {
        // This business name and the phone type "1" are sent with every code request from this
        // screen.
        String business = "mobilelogin";
        String iphone_type = "1";
        MainHttp.get().getCode(tele_edittext, business, iphone_type, new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "获取到的验证码：" + result);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // cancel() stops further ticks, and the explicit onFinish() call then runs the
                // timer's end-of-countdown step so the button does not stay in its counting state.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
                Toast.makeText(LoginActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for the five permissions in one request. Dexter reports granted and denied ones
     * together through the listener, or first asks for a rationale through
     * showPermissionRationale.
     */
    private void requestAppPermissions() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(new LoginActivity.MultiplePermissionListener(this))
                .check();
    }

    /**
     * Cancel just closes the dialog, and closing it by any path fires the dismiss listener, which
     * cancels the pending request. "Continue" resumes the request before the dialog closes.
     */
    public void showPermissionRationale(final PermissionToken token) {
        new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("程序正常运行需要授权权限,请完成授权")
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("继续授权", (dialog, which) -> {
                    token.continuePermissionRequest();
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> token.cancelPermissionRequest())
                .show();
    }


    public void showPermissionGranted(String permission) {
        // Only logs each granted permission; nothing else is enabled or recorded.
        LogPlus.INSTANCE.e("###已授权 " + permission);

    }

    public void showPermissionDenied(String permission, boolean isPermanentlyDenied) {
        // Shows a toast naming the denied permission; isPermanentlyDenied is not read, so both
        // kinds of denial get the same toast.
        Toast.makeText(this, "拒绝授权 " + permission + ",程序将退出", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static nested class holding an explicit activity reference and forwarding each Dexter
     * callback to the activity's public show methods.
     */
    public static class MultiplePermissionListener implements MultiplePermissionsListener {
        private final LoginActivity activity;

        public MultiplePermissionListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Each granted and each denied permission is forwarded one by one, so a report with
            // several denials produces one toast per denial.
            for (PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
                activity.showPermissionGranted(response.getPermissionName());
            }
            for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
                activity.showPermissionDenied(response.getPermissionName(), response.isPermanentlyDenied());
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            activity.showPermissionRationale(token);
        }

    }


}
