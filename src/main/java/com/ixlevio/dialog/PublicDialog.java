/*
 * A base confirm dialog with a title, message, cancel and confirm buttons, where subclasses supply
 * the message text and the confirm action. The constructor sets the layout and centers the window,
 * then fills default texts and wires both buttons. Chaining setters return this and override those
 * defaults. Confirm always runs setSure and then dismisses. For cancel, an optional listener
 * decides whether the dialog closes.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.ixlevio.R;

public abstract class PublicDialog extends Dialog {
    private Context context;
    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;
    private TextView mTitle;
    /**
     * Optional; while null, cancel simply dismisses.
     */
    onCancelListener cancelListener;

    public PublicDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        setContentView(R.layout.dialog_public);
        DialogUtil.setGravity(this, Gravity.CENTER);
        initView();
    }

    private void initView() {
        mMessage = findViewById(R.id.message);
        mCancel = findViewById(R.id.cancel);
        mSure = findViewById(R.id.sure);
        mTitle = findViewById(R.id.title);
        // setMessage is abstract and runs inside the base constructor, before the subclass's own
        // field initializers, so it must not rely on subclass fields set there.
        mMessage.setText(setMessage());
        mCancel.setText("取消");
        mSure.setText("确定");
        mTitle.setText("标题提示");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // A true return from onCancel keeps the dialog open, and false closes it.
                    if (!cancelListener.onCancel(PublicDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm action runs before dismiss, so setSure still sees the dialog as
                // showing.
                setSure();//确定执行
                dismiss();
            }
        });
    }

    /**
     * 设置标题
     */
    public PublicDialog setTitleText(String s) {
        mTitle.setText(s);
        return this;
    }

    /**
     * 取消按钮是否显示
     */
    public PublicDialog setCancelBtnVisible(boolean b) {
        // GONE removes the button from the layout entirely instead of leaving an empty gap.
        mCancel.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public PublicDialog setSureBtnText(int resId) {
        mSure.setText(resId);
        return this;
    }

    public PublicDialog setSureBtnText(String s) {
        mSure.setText(s);
        return this;
    }

    public PublicDialog setCancelBtnText(int resId) {
        mCancel.setText(resId);
        return this;
    }

    public PublicDialog setCancelBtnText(String s) {
        mCancel.setText(s);
        return this;
    }

    public PublicDialog setCancelListener(onCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface onCancelListener {
        boolean onCancel(PublicDialog dialog);
    }

    /**
     * Called on every confirm tap, and the base class dismisses the dialog straight after it
     * returns.
     */
    protected abstract void setSure();

    protected abstract String setMessage();

}
