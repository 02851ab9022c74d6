/*
 * Profile screen: it loads the signed-in user's profile into labels, and lets the user change the
 * avatar, nickname, linked IC card and face photo, or open the real-name and payout screens.
 * onCreate starts the load through getPersonalInfo. The avatar and nickname edits end in
 * changePersonalInfo, which posts a ChangeUserInfoBean event on success and reloads the profile on
 * failure. Both image flows share one ImagePicker set to single selection, and the request code
 * tells onActivityResult whether the picture goes to getFile as an avatar or to uploadFacePhoto.
 * The IC-card row reads its own label to choose between binding and unbinding, so that label is
 * the screen's record of the card state.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.Urls;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.base.http.SSLSocketFactoryCompat;
import com.ixlevio.bean.ChangeUserInfoBean;
import com.ixlevio.bean.GetPersonalInfoBean;
import com.ixlevio.dialog.BundingICCardDialog;
import com.ixlevio.dialog.ChangeNicknameDialog;
import com.ixlevio.dialog.SelectDialog;
import com.ixlevio.dialog.UnbundlingICcardDialog;
import com.ixlevio.uploadimage.GlideImageLoader;
import com.ixlevio.utis.BitmapUtil;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PersonalinformationActivity extends BaseActivity {
    public static final String TAG = PersonalinformationActivity.class.getSimpleName();
    @BindView(R.id.personal_info_back_relativelayout)
    RelativeLayout personal_info_back_relativelayout;
    @BindView(R.id.personal_info_back_imageview)
    ImageView personal_info_back_imageview;
    @BindView(R.id.upload_head_relativelayout)
    RelativeLayout upload_head_relativelayout;
    @BindView(R.id.nick_name_relativelayout)
    RelativeLayout nick_name_relativelayout;
    @BindView(R.id.ic_card_relativelayout)
    RelativeLayout ic_card_relativelayout;
    @BindView(R.id.real_name_authentication_relativelayout)
    RelativeLayout real_name_authentication_relativelayout;
    @BindView(R.id.account_arrival_relativelayout)
    RelativeLayout account_arrival_relativelayout;
    @BindView(R.id.personal_head_imageview)
    ImageView personal_head_imageview;
    @BindView(R.id.personal_nick_name_textview)
    TextView personal_nick_name_textview;
    @BindView(R.id.login_telephone_textview)
    TextView login_telephone_textview;
    @BindView(R.id.ic_login_textview)
    TextView ic_login_textview;
    @BindView(R.id.real_name_authentication_textview)
    TextView real_name_authentication_textview;
    @BindView(R.id.id_card_num_textview)
    TextView id_card_num_textview;
    @BindView(R.id.payment_method_textview)
    TextView payment_method_textview;
    @BindView(R.id.face_upload_relateivelayout)
    RelativeLayout face_upload_relateivelayout;
    @BindView(R.id.face_upload_textview)
    TextView face_upload_textview;
    /**
     * Parses the profile response in getPersonalInfo; the IC-card callbacks build their own Gson
     * instead.
     */
    Gson mGson = MySimpleConvert.getGson();

    /**
     * The two request codes share one picker activity; only the code passed to
     * startActivityForResult tells onActivityResult which upload to run.
     */
    private final static int REQUEST_CODE_PHOTO = 10001;
    private final static int REQUEST_FACE_UPLOAD_CODE_PHOTO = 10002;
    /**
     * Holds the url returned by the last avatar upload, written by getFile or uploadPhoto just
     * before it is sent to changePersonalInfo.
     */
    String imageurl="";
    @Override
    protected int getLayoutId() {
        return R.layout.personal_linformation_activity_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before getPersonalInfo starts, because its callback writes straight
        // into the @BindView fields.
        ButterKnife.bind(this);
        // One picker setup serves both avatar and face picks. A limit of 1 with multi mode off
        // gives single selection, which is why onActivityResult reads only index 0 of the result
        // list.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        getPersonalInfo();

    }

    /**
     * Both back views finish the screen. The nickname and IC-card rows open dialogs, the avatar
     * and face rows open a camera-or-album chooser, and the remaining rows start other activities.
     */
    @OnClick({R.id.personal_info_back_relativelayout, R.id.personal_info_back_imageview, R.id.upload_head_relativelayout, R.id.nick_name_relativelayout, R.id.ic_card_relativelayout, R.id.real_name_authentication_relativelayout, R.id.account_arrival_relativelayout, R.id.face_upload_relateivelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_back_relativelayout:
            case R.id.personal_info_back_imageview:
                finish();
                break;
            case R.id.upload_head_relativelayout:
               showHeadSelectDailog();
                break;
            case R.id.nick_name_relativelayout:
                ChangeNicknameDialog changeNicknameDialog = new ChangeNicknameDialog(this);
                changeNicknameDialog.setOnClickBottomListener(new ChangeNicknameDialog.OnClickEditBottomListener() {
                    @Override
                    public void onPositiveClick(final String content) {
                        Log.e(TAG, "修改的昵称" + content);
                        // The label changes before the server confirms the new nickname. A failed
                        // update reloads the stored profile, which puts the saved nickname back.
                        personal_nick_name_textview.setText(content);
                        changeNicknameDialog.dismiss();
                        changePersonalInfo("", "", "", "", "", content);
                    }

                    @Override
                    public void onNegtiveClick() {
                        Log.e(TAG, "修改的昵称_cancle");
                        changeNicknameDialog.dismiss();
                    }
                });
                changeNicknameDialog.show();
                break;
            case R.id.ic_card_relativelayout:
                // The bound state is read from the label. getPersonalInfo and unbindIcCard write
                // this exact placeholder text when no card is linked, so any other text means a
                // card number is shown.
                if (ic_login_textview.getText().equals("未绑定IC卡")) {
                    final BundingICCardDialog bundingICCardDialog = new BundingICCardDialog(this);
                    bundingICCardDialog.setOnClickBottomListener(new BundingICCardDialog.OnClickEditBottomListener() {
                        @Override
                        public void onPositiveClick(String icCard) {
                            bundingICCardDialog.dismiss();
                            bindICCard(icCard);
                        }

                        @Override
                        public void onNegtiveClick() {
                            bundingICCardDialog.dismiss();
                        }
                    });
                    Window window = bundingICCardDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Width and height in WindowManager.LayoutParams are pixels, so the dialog is
                    // a fixed 900 by 600 pixels on every screen density.
                    lp.width = 900;
                    lp.height = 600;
                    window.setAttributes(lp);
                    bundingICCardDialog.show();
                } else {
                    final UnbundlingICcardDialog unbundlingICcardDialog = new UnbundlingICcardDialog(this);
                    unbundlingICcardDialog.setContent("确认解绑IC卡?");
                    unbundlingICcardDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.show(PersonalinformationActivity.this, "确认解绑IC卡");
                            unbundlingICcardDialog.dismiss();
                            // At this point the label holds the card number, either set by
                            // getPersonalInfo or by a successful bindICCard, so that number is
                            // what the server is asked to unbind.
                            unbindIcCard(ic_login_textview.getText().toString());
                        }
                    });
                    unbundlingICcardDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbundlingICcardDialog.dismiss();
                        }
                    });
                    Window window = unbundlingICcardDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = 900;
                    lp.height = 600;
                    window.setAttributes(lp);
                    unbundlingICcardDialog.show();
                }
                break;
            case R.id.real_name_authentication_relativelayout:
                Intent i = new Intent(PersonalinformationActivity.this, RealNameAuthenticationActivity.class);
                startActivity(i);
                break;
            case R.id.face_upload_relateivelayout:
                showFaceUploadDailog();
                break;
            case R.id.account_arrival_relativelayout:
                Intent AccountArrivalintent = new Intent(PersonalinformationActivity.this, AccountArrivalManagementActivity.class);
                startActivity(AccountArrivalintent);
                break;
        }
    }

    /**
     * Compresses the chosen picture, posts it with the user's token as a multipart form to the
     * face endpoint, and marks the face row as bound when the server answers with code 1. The work
     * runs on an OkHttp thread, so every UI change is posted back with runOnUiThread.
     */
    public void uploadFacePhoto(String path){
        try {
            File img = new File(BitmapUtil.compressImage(path));
            LogPlus.INSTANCE.e("开始上传文件,path->" + path);
            // The body is always labelled image/png, whatever format the compressed file has.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), img);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("face_file", path, body)
                    .addFormDataPart("token", DeviceHelper.getUserInfo().getData().getUserinfo().getToken())
                    .build();
            Request request = new Request.Builder()
                    .url(Urls.getFullUrl("/vv/usercenter/api/user/face_upload"))
                    .post(requestBody)
                    .build();
            // The progress dialog is shown before the request is queued. Both onFailure and
            // onResponse dismiss it first, so every finished call clears it.
            runOnUiThread(() -> showProgressDialog("图片上传中..."));
            // A new client is built for each upload, with a 60-second limit on connecting,
            // reading, writing and on the whole call.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60,TimeUnit.SECONDS)
                    .writeTimeout(60,TimeUnit.SECONDS)
                    .callTimeout(60,TimeUnit.SECONDS)
                    .sslSocketFactory(new SSLSocketFactoryCompat(), SSLSocketFactoryCompat.trustManager())
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogPlus.INSTANCE.e("###上传失败-> e->" + e.getMessage());
                    PersonalinformationActivity.this.runOnUiThread(() -> {
                            PersonalinformationActivity.this.dismissProgressDialog();
                        showOneToast("上传失败,请稍候重试");
                        });
                    //上传失败
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
        // The dialog is closed before the body is read, so parse errors below still leave it
        // dismissed.
        runOnUiThread(() -> dismissProgressDialog());
                    try {
                        String result = response.body().string();
                        LogPlus.INSTANCE.e("###" + result);
                        // Any exception from reading or parsing the body is caught, printed and
                        // shown to the user as a failed upload.
                        JSONObject json = new JSONObject(result);
                        // Code 1 is the success value. Any other code shows the server's msg text
                        // and leaves the face label unchanged.
                        if (json.getInt("code") != 1) {
                            final String msg = json.getString("msg");
                            runOnUiThread(() -> PersonalinformationActivity.this.showToast(msg));
                            return;
                        }
                        runOnUiThread(() -> {
                            // Only this success path changes the label. getPersonalInfo sets the
                            // same text when the profile carries a non-empty face token.
                            face_upload_textview.setText("已绑定");
                            PersonalinformationActivity.this.showOneToast("绑定成功");
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> showOneToast("上传失败,请稍候重试"));
                    }
                }
            });
        }
          catch (Exception e){
            // Errors while preparing the request, such as in compression or token lookup, are only
            // printed and the user gets no message.
            e.printStackTrace();
        }


    }

    /**
     * 从本地丰富选择完后会回调的函数，读取到对应的文件，进行文件上传到服务的啊
     * @param localPath
     */
    private void getFile(String localPath) {
        // Follows the same steps as uploadFacePhoto, but posts to the common upload endpoint. On
        // code 1 it takes data.url from the reply and saves it as the new avatar through
        // changePersonalInfo.
        try {
            File img = new File(BitmapUtil.compressImage(localPath));
            LogPlus.INSTANCE.e("开始上传文件,path->" + localPath);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), img);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("face_file", localPath, body)
                    .addFormDataPart("token", DeviceHelper.getUserInfo().getData().getUserinfo().getToken())
                    .build();
            // The file goes under the same face_file part name as the face upload, only to a
            // different endpoint.
            Request request = new Request.Builder()
                    .url(Urls.getFullUrl("/api/Common/upload"))
                    .post(requestBody)
                    .build();
            runOnUiThread(() -> showProgressDialog("头像上传中..."));
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60,TimeUnit.SECONDS)
                    .writeTimeout(60,TimeUnit.SECONDS)
                    .callTimeout(60,TimeUnit.SECONDS)
                    .sslSocketFactory(new SSLSocketFactoryCompat(), SSLSocketFactoryCompat.trustManager())
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogPlus.INSTANCE.e("###上传失败-> e->" + e.getMessage());
                    PersonalinformationActivity.this.runOnUiThread(() -> {
                        PersonalinformationActivity.this.dismissProgressDialog();
                        showOneToast("上传失败,请稍候重试");
                    });
                    //上传失败
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    runOnUiThread(() -> dismissProgressDialog());
                    try {
                        String result = response.body().string();
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        Log.e(TAG,"上传图片成功："+json.toString());
                        // A code other than 1 shows a generic failure toast. The preview that
                        // onActivityResult already put in the head view stays until the profile is
                        // next loaded.
                        if (code != 1) {
                            runOnUiThread(() -> PersonalinformationActivity.this.showToast("上传失败,请稍候重试"));
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        Log.e(TAG,"上传图片成功："+data);
                        // For example, a reply of {"code":1,"data":{"url":"x"}} stores "x" here
                        // and sends it as the avatar argument, with every other field empty.
                        imageurl=data.getString("url");
                        // This call returns at once. Its own callback handles the server's answer,
                        // and its onFailure reloads the profile so the head view goes back to the
                        // saved avatar.
                        changePersonalInfo(imageurl,"","", "", "", "");

                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            showOneToast("上传失败,请稍候重试");
                            // Reloading the profile replaces the local preview set in
                            // onActivityResult with the avatar the server still holds.
                            getPersonalInfo();
                        });
                        // Any exception from this second read of the body is printed and the
                        // method returns. The success toast below is skipped either way.
                        try {
                            Log.e(TAG,"图片加载视频："+response.body().string());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            return;
                        }
                        return;
                    }
                    // This is reached only after the returned url was passed to
                    // changePersonalInfo.
                    try {
                        // This toast reports only that the upload succeeded. Whether the profile
                        // update worked is reported by changePersonalInfo's callback.
                        runOnUiThread(() -> showOneToast("上传图片成功"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Posts an already prepared file under the "img" part to a fixed upload address, with no
     * token. On success it passes data.url to changePersonalInfo, the same way getFile does.
     */
    public void uploadPhoto(File file, String fileName) {
        try {
            LogPlus.INSTANCE.e(TAG,"上传文件："+fileName);
            RequestBody  body = RequestBody.create(MediaType.parse("image/png"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("img", fileName, body)
                    .build();
            Request request = new Request.Builder()
                    .url("https://recycling-api.example/api/Common/upload")
                    .post(requestBody)
                    .build();
            runOnUiThread(() -> showProgressDialog("头像上传中..."));
            // The 20-second call timeout bounds the whole exchange, so it ends the call before the
            // 30-second read or write limits can run out.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30,TimeUnit.SECONDS)
                    .callTimeout(20,TimeUnit.SECONDS)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the dialog is closed without any message to the user.
                    PersonalinformationActivity.this.runOnUiThread(() -> {
                        PersonalinformationActivity.this.dismissProgressDialog();
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    runOnUiThread(() -> dismissProgressDialog());
                    try {
                        String result = response.body().string();
                        JSONObject json = new JSONObject(result);
                        JSONObject data = json.getJSONObject("data");
                        Log.e(TAG,"上传图片成功："+data);
                        imageurl=data.getString("url");
                        // The reply's code is not checked here. Any reply that contains data.url
                        // is treated as a successful upload.
                        changePersonalInfo(imageurl,"","", "", "", "");

                    } catch (Exception e) {
                        // Parse failures only log the body, and the head view keeps whatever
                        // preview it had.
                        Log.e(TAG,"图片加载视频："+response.body().string());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 修改用户的个人信息，修改成功后发送用户信息变更事件
     *
     * @param avatar
     * @param sex
     * @param birthday
     * @param new_password
     * @param old_password
     * @param nickname
     */
    public void changePersonalInfo(String avatar,String sex,String birthday, String new_password, String old_password, String nickname) {
        // Fields the caller is not changing are passed as empty strings. For example, the nickname
        // dialog sends ("","","","","",content) and the avatar uploads send (url,"","","","","").
        MainHttp.get().updateProfile(avatar, sex,birthday, new_password, old_password, nickname, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                 // Listeners elsewhere use this event to learn that the profile changed. The
                 // screen's own labels already show the new nickname or avatar preview.
                 EventBus.getDefault().post(new ChangeUserInfoBean());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // e may be null if the callback library reports failures without a Throwable, so
                // msg is logged. The stored profile is reloaded so the views match it again.
                LogPlus.INSTANCE.e("###修改个人信息失败->" + msg);
                showOneToast("修改个人信息失败：" + msg);
                getPersonalInfo();
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        // Fetches the profile and copies each field into its label. Runs once from onCreate and
        // again after a failed edit or avatar upload, so it also serves to undo unconfirmed view
        // changes.
        MainHttp.get().getPersonalInfo(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取个人信息成功：" + response);
                GetPersonalInfoBean getPersonalInfoBean = mGson.fromJson(response, GetPersonalInfoBean.class);
                Log.e(TAG, "获取到的头像：" + getPersonalInfoBean.getData().getUserinfo().getAvatar());
                // The circle-cropped avatar loads from its url, and head_icon shows while it
                // loads.
                Glide.with(PersonalinformationActivity.this).load(getPersonalInfoBean.getData().getUserinfo().getAvatar()).centerCrop().circleCrop().placeholder(R.mipmap.head_icon).into(personal_head_imageview);
                personal_nick_name_textview.setText(getPersonalInfoBean.getData().getUserinfo().getNickname());
                login_telephone_textview.setText(getPersonalInfoBean.getData().getUserinfo().getMobile());
                // An empty card field becomes the placeholder text that onViewClicked compares
                // against to choose the bind dialog.
                if (getPersonalInfoBean.getData().getUserinfo().getIc_card().equals("")) {
                    ic_login_textview.setText("未绑定IC卡");
                } else {
                    ic_login_textview.setText(getPersonalInfoBean.getData().getUserinfo().getIc_card());
                }
                real_name_authentication_textview.setText(getPersonalInfoBean.getData().getUserinfo().getUsername());
                id_card_num_textview.setText(getPersonalInfoBean.getData().getUserinfo().getIdentity_card());
                // Only the value 1 shows 微信. Any other value, such as 0 or 2, falls through to
                // 支付宝.
                if (getPersonalInfoBean.getData().getUserinfo().getWechat_or_alipay() == 1) {
                    payment_method_textview.setText("微信");
                } else {
                    payment_method_textview.setText("支付宝");
                }
                // A stored third-party account, when non-empty, replaces the payment label set
                // just above. Because onResume runs before this callback arrives, the stored
                // account is applied again here so the server value does not overwrite it.
                String thir = DeviceHelper.getThirdPartyAccount();
                if (!TextUtils.isEmpty(thir)) {
                    payment_method_textview.setText(thir);
                }
                // An empty face token leaves the label at its layout text; only a non-empty token
                // marks it as bound.
                if (!getPersonalInfoBean.getData().getUserinfo().getFace_token().equals("")) {
                    face_upload_textview.setText("已绑定");
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // A failed load is only logged, and the labels keep their earlier or layout
                // values.
                Log.e(TAG, "获取个人信息失败：" + msg);
            }
        });
    }

    /**
     * 显示头像的选择对话框
     */
    private void showHeadSelectDailog() {
        // The top item opens the camera and the bottom item opens the album. Both go to the avatar
        // request code, so the picture ends up in getFile.
        final SelectDialog dialog = new SelectDialog(PersonalinformationActivity.this);
        dialog.setTvItemTopText(getString(R.string.paizhao));
        dialog.setTvItemBottomText(getString(R.string.congxiangcexuanze));
        dialog.show();
        //对选择弹出框监听
        dialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                 takePhoto();
            }
            @Override
            public void onClickItemBottom() {
                openAlbum();
            }
        });
    }
    /**
     * 显示人脸的选择对话框
     */
    private void showFaceUploadDailog() {
        // Same chooser as the avatar one, but both items use the face request code, so the picture
        // ends up in uploadFacePhoto.
        final SelectDialog dialog = new SelectDialog(PersonalinformationActivity.this);
        dialog.setTvItemTopText(getString(R.string.paizhao));
        dialog.setTvItemBottomText(getString(R.string.congxiangcexuanze));
        dialog.show();
        //对选择弹出框监听
        dialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                 takeFacePhoto();
            }
            @Override
            public void onClickItemBottom() {
                openFaceAlbum();
            }
        });
    }

    private void takeFacePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // This extra makes the picker open the camera directly instead of the image grid.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, REQUEST_FACE_UPLOAD_CODE_PHOTO);
    }



    private void openFaceAlbum() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_FACE_UPLOAD_CODE_PHOTO);
   }

   private void takePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }


    /**
     * Without the camera extra the picker opens its image grid. The configuration from onCreate
     * still limits it to one picture.
     */
    private void openAlbum() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a cancelled pick, fall through and nothing is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Index 0 is the only entry, because the picker was set to a limit of one.
                    String localpath = images.get(0).path;
                    // The local file is shown as the avatar right away, before the upload confirms
                    // it. Failed uploads that reload the profile restore the saved avatar.
                    Glide.with(PersonalinformationActivity.this).load(localpath).centerCrop().circleCrop().placeholder(R.mipmap.head_icon).into(personal_head_imageview);
                    getFile(localpath);
                }
            } else if (requestCode == REQUEST_FACE_UPLOAD_CODE_PHOTO) {
                // The face photo gets no local preview; only the label changes, and only after the
                // server accepts the upload.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String localpath = images.get(0).path;
                uploadFacePhoto(localpath);
            }
        }
    }

    /**
     * 绑定IcCard
     *
     * @param icCard
     */
    public void bindICCard(final String icCard) {
        // Sends the entered card number and, on a code 1 envelope, shows that number in the label.
        // Because the label is the bound-state marker, the next click on the row offers unbinding.
        MainHttp.get().BindIccardLogin(icCard, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "绑定ic卡成功");
                Gson gson = new Gson();
                // The reply is read into bas only for its code and msg. Any code other than 1
                // shows the server's msg and leaves the label as it was.
                PersonalinformationActivity.bas apiResponse = gson.fromJson(response, PersonalinformationActivity.bas.class);
                if (apiResponse.getCode() == 1) {
                    ic_login_textview.setText(icCard);
                } else {
                    showOneToast(apiResponse.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "绑定ic卡失败：" + msg);

                showOneToast("绑定ic卡失败：" + msg);
            }
        });
    }
       /**
        * Sends the card number read from the label. On a code 1 reply it writes the placeholder
        * back, so the next click on the row offers binding again.
        */
       public void unbindIcCard(String text) {

        MainHttp.get().UnindIcCard(text, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "解绑IC卡成功" + response);
                Gson gson = new Gson();
                PersonalinformationActivity.bas apiResponse = gson.fromJson(response, PersonalinformationActivity.bas.class);
                if (apiResponse.getCode() == 1) {
                    ic_login_textview.setText("未绑定IC卡");
                } else {
                    showOneToast(apiResponse.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "解绑IC卡失败" + msg);

                showOneToast("解绑IC卡失败" + msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again when returning from other screens, so a third-party
        // account stored while this screen was paused shows up without waiting for a profile
        // reload.
        String thir = DeviceHelper.getThirdPartyAccount();
        if (!TextUtils.isEmpty(thir)) {
            payment_method_textview.setText(thir);
        }
    }

    /**
     * Common reply envelope for the IC-card calls. Gson fills code, msg and time from the JSON,
     * and the screen reads only code and msg.
     */
    public class bas {
        private int code;
        private String msg;
        private String time;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
