/*
 * Shows one news item as a cover image, a title and an HTML body in a WebView, and lets the user
 * share an invitation link. onCreate first renders the title, cover and content passed in the
 * launching intent. It then fetches the full item by messageid and renders again with the server's
 * title, content and pictures when the response code is 1. showDetail is the single rendering
 * step, and it also records the picture and processed content that the share sheet later uses.
 * Sharing takes two steps: the share button fetches the user's invite code, and only that
 * request's success callback calls doShare.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.InformationDetialsBean;
import com.ixlevio.bean.MyInvitedCodeBean;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

/**
 * 资讯详情界面
 */

public class InformationdetailsActivity extends BaseSimpleActivity {
    public static final String TAG = InformationdetailsActivity.class.getSimpleName();
    @BindView(R.id.information_webview)
    WebView information_webview;
    @BindView(R.id.information_imageview)
    ImageView inforimageview;
    @BindView(R.id.information_detial_back_iamgview)
    ImageView information_detial_back_iamgview;
    @BindView(R.id.information_detial_back_relativelayout)
    RelativeLayout information_detial_back_relativelayout;
    @BindView(R.id.tv_titve)
    TextView tv_titve;
    Gson mGson = MySimpleConvert.getGson();

    /**
     * Kept in step with the screen by showDetail. onSuccess also assigns it before rendering
     * again.
     */
    String title;
    private String cover;
    private String content;


    /**
     * Set by showDetail to the cover picture URL. While it is empty, doShare falls back to the app
     * logo as the thumbnail.
     */
    String imageUrl = "";//图片链接
    /**
     * The styled HTML body from the last showDetail call, sent as the share text.
     */
    String sharedcontext = "";//发送内容
    /**
     * Null until getMyInvitedCode succeeds. That callback assigns it before calling doShare.
     */
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_details_activity_layout);
        // Called after setContentView so the flags apply to the window that now holds the layout.
        setTranslucentStatus();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String messageid = intent.getStringExtra("messageid");
        title = intent.getStringExtra("title");
        cover = intent.getStringExtra("cover");
        content = intent.getStringExtra("content");
        // Renders the intent data at once, so the screen has content while the detail request is
        // pending. If the content extra is null, showDetail's catch leaves the WebView and the
        // title text unchanged.
        showDetail(cover, title, content);
        getInformation(messageid);


    }

    @OnClick({R.id.information_detial_back_iamgview, R.id.information_detial_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.information_detial_back_iamgview:
                finish();
                break;
            case R.id.information_detial_back_relativelayout:
                finish();
                break;
        }

    }

    public void getInformation(String messageid) {
        MainHttp.get().getinformationDetials(messageid, new MyStringCallback() {


            @Override
            public void onSuccess(String s) {
                LogPlus.INSTANCE.e("资讯详情getInformation：" + s);
                InformationDetialsBean informationDetialsBean = mGson.fromJson(s, InformationDetialsBean.class);
                // Any code other than 1 returns without a message, leaving the intent-provided
                // content on screen.
                if (informationDetialsBean.getCode() != 1) {
                    return;
                }

                try {
                    content = informationDetialsBean.getData().getContent();
                    // The inline style limits every image to the page width and lets its height
                    // follow the image's aspect ratio. showDetail applies the same replacement
                    // again to what it receives.
                    content = content.replaceAll("<img ", "<img style=\"max-width:100%;height:auto\"");
                    title = informationDetialsBean.getData().getTitle();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                showDetail(informationDetialsBean.getData().getPictures(), title, content);
            }

            @Override
            public void onFailure(String s, Throwable e) {

                Log.e(TAG, "资讯详情getInformation：" + s);
                ToastUtils.show(s);
            }
        });
    }

    private void showDetail(String pictures, String title, String content) {
        //设置图片
        try {
            // Glide ties the load to this activity's lifecycle. Any exception thrown here is only
            // printed.
            Glide.with(this).load(pictures).into(inforimageview);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置标题和内容


        try {
            String lastcontent = content.replaceAll("<img ", "<img style=\"max-width:100%;height:auto\"");//图片自适应

            // Puts the title first as a centered, bold, 24px paragraph, follows it with the body,
            // and loads the whole string as UTF-8 HTML.
            information_webview.loadDataWithBaseURL(null, "<p style=\"text-align:center; font-size:24px\" ><b>" + title + "</b></p>" + lastcontent, "text/html", "utf-8", null);


            imageUrl = pictures;
            sharedcontext = lastcontent;
            tv_titve.setText(title);
            this.title = title;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setTranslucentStatus() {

        // Applies only on Lollipop and later. It lets the layout draw under the status bar while
        // keeping the system insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    @OnClick(R.id.shared_textview)
    public void onShareClick() {

        // The share sheet opens only after the invite-code request succeeds, so a failed request
        // shows only an error message.
        getMyInvitedCode();
    }


    public void doShare() {

        // The invite code is appended as the invite_code query parameter of the shared page.
        UMWeb web = new UMWeb("http://share.example//h5/share/index.html?invite_code=" + inviteCode);
        web.setTitle("注册链接");
        web.setDescription("示例应用");
        // Uses the cover URL recorded by showDetail as the thumbnail, or the bundled logo resource
        // when no cover was shown.
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(this, R.mipmap.zkwl_icon_logo));
        } else {
            web.setThumb(new UMImage(this, imageUrl));
        }
        // Only the four listed targets appear in the share panel. Of the callbacks, only a
        // successful result does anything, and it is just logged.
        new ShareAction(this)
                .withText(sharedcontext)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //分享开始的回调

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        //分享成功的回调
                        Log.e(TAG, "分享结果:" + share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        //分享失败的回调
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        //分享取消的回调
                    }
                }).open();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放友盟
        UMShareAPI.get(this).release();

    }


    public void getMyInvitedCode() {

        MainHttp.get().getInvitedCode(new MyStringCallback() {
            @Override
            public void onSuccess(String s) {

                MyInvitedCodeBean myInvitedCodeBean = mGson.fromJson(s, MyInvitedCodeBean.class);
                // Reads data.invitekey directly from the parsed response. doShare then builds the
                // link from it.
                inviteCode = myInvitedCodeBean.data.invitekey;

                doShare();


            }

            // On failure no share sheet opens; the error message is shown instead.
            @Override
            public void onFailure(String s, Throwable e) {
                Log.e(TAG, "getMyInvitedCode：" + s);
                ToastUtils.show(s);
            }
        });

    }
}
