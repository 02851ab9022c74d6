/*
 * A centered tip dialog with an image, a message, an optional status text and one confirm button.
 * The static showTips methods track a single shared instance. Each call dismisses the tracked
 * dialog, builds and configures a new one, shows it and stores it. dismissPublicTipsDialog closes
 * and forgets that tracked instance. The confirm button dismisses unless a listener returns true.
 * Dialogs built directly with the constructor are not tracked by the static field.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.ixlevio.R;

public class PublicTipsDialog extends Dialog {

    OnSureClickListener sureClickListener;
    private Context context;
    private TextView mMessage;
    private TextView mSure;
    private ImageView imageView;
    private TextView tvStatus;
    /**
     * Holds the last dialog opened through showTips. It is not cleared when that dialog closes
     * through its own button, only by the next showTips or dismissPublicTipsDialog.
     */
    private static PublicTipsDialog mPublicTipsDialog;

    public static PublicTipsDialog showTips(int imgResId, int messageRes, int sureTestId, Context context) {
        // Closes any earlier tip first, so only one tracked tip is on screen at a time.
        dismissPublicTipsDialog();
        mPublicTipsDialog = new PublicTipsDialog(context)
                .setMessage(messageRes).setSureText(sureTestId).setImageLogo(imgResId);
        mPublicTipsDialog.show();
        return mPublicTipsDialog;
    }

    /**
     * Same flow as the resource-id overload, but it takes ready-made message and button strings.
     */
    public static PublicTipsDialog showTips(int imgResId, String messageRes, String sureTestId, Context context) {
        dismissPublicTipsDialog();
        mPublicTipsDialog = new PublicTipsDialog(context)
                .setMessage(messageRes).setSureText(sureTestId).setImageLogo(imgResId);
        mPublicTipsDialog.show();
        return mPublicTipsDialog;
    }

    public static void dismissPublicTipsDialog() {
        if (mPublicTipsDialog != null) {
            mPublicTipsDialog.dismiss();
            // Clearing the reference stops a second call from dismissing the same dialog again.
            mPublicTipsDialog = null;
        }
    }

    public PublicTipsDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        setContentView(R.layout.dialog_public_tips);
        DialogUtil.setGravity(this, Gravity.CENTER);
        initView();
    }

    private void initView() {
        mMessage = findViewById(R.id.message);
        mSure = findViewById(R.id.sure);
        imageView = findViewById(R.id.ivImage);
        tvStatus = findViewById(R.id.tvStatus);
        // A default label that setSureText replaces.
        mSure.setText("确定");
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureClickListener != null) {
                    // The listener returns true to keep the dialog open, for example to show a
                    // follow-up state, and false to let it close.
                    if (!sureClickListener.onSure(PublicTipsDialog.this)) {
                        dismiss();
                    }

                } else {
                    dismiss();
                }

            }
        });
    }

    /**
     * 设置图片
     */
    public PublicTipsDialog setImageLogo(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        return this;
    }

    public PublicTipsDialog setImageLogo(int resId) {
        imageView.setImageResource(resId);
        return this;
    }

    public PublicTipsDialog setSureText(int resId) {
        mSure.setText(resId);
        return this;
    }

    public PublicTipsDialog setSureText(String s) {
        mSure.setText(s);
        return this;
    }

    public PublicTipsDialog setMessage(String s) {
        mMessage.setText(s);
        return this;
    }

    public PublicTipsDialog setMessage(int resId) {
        mMessage.setText(resId);
        return this;
    }

    public PublicTipsDialog setTvStatusVisible(boolean b) {
        // INVISIBLE hides the status text but keeps its space, so the layout does not shift when
        // it is toggled.
        tvStatus.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public interface OnSureClickListener {
        boolean onSure(PublicTipsDialog dialog);
    }

    public PublicTipsDialog setOnSureClick(OnSureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }


}
