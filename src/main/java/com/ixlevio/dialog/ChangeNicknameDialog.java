/*
 * An input dialog for a new nickname that returns the entered text through a callback. The views
 * exist only after onCreate, which Dialog runs during the first show(). This is why show() applies
 * the stored prefill only after calling super.show(). The confirm button forwards the text as-is,
 * untrimmed and possibly empty. Cancel only notifies the listener. Dismissing the dialog after
 * either callback is up to the listener.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevio.R;

public class ChangeNicknameDialog extends Dialog {

    private TextView btnCancel;
    private TextView btnDetermine;
    private EditText editContent;
    //显示时预填到输入框的内容
    private String nice;

    public ChangeNicknameDialog(Context context) {
        super(context, R.style.mydialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_nick_name_dialog_layout);
        btnCancel = findViewById(R.id.btnCancel);
        btnDetermine = findViewById(R.id.btnDetermine);
        editContent = findViewById(R.id.editContent);
        // Wiring happens here rather than in the constructor because findViewById returns null
        // before setContentView.
        initEvent();
    }

    private void initEvent() {
        btnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm is a no-op and the dialog stays visible.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick(editContent.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Returns this, so creating the dialog, setting the listener and calling show can be chained.
     */
    public ChangeNicknameDialog setOnClickBottomListener(OnClickEditBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void setNice(String nice) {
        this.nice = nice;
    }

    @Override
    public void show() {
        super.show();
        // Skips prefilling for null or empty nice, so a blank value never clears text the user
        // already typed.
        if (!TextUtils.isEmpty(nice)) {
            editContent.setText(nice);
        }
    }

    /**
     * Public and mutable, so assigning it directly has the same effect as calling the setter.
     */
    public OnClickEditBottomListener onClickBottomListener;

    public interface OnClickEditBottomListener {
        void onPositiveClick(String content);

        void onNegtiveClick();
    }
}
