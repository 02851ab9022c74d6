package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlevio.R;

/**
 * 确认对话框：a message with 确定 and 取消; the caller decides what each button does (neither
 * dismisses by itself). CallPhoneDialog and UnbundlingICcardDialog are this dialog under their
 * callers' names.
 */
public class CancleOrderDialog extends Dialog {

    private final TextView tvContent;
    private final TextView btnDetermine;
    private final TextView btnCancel;

    public CancleOrderDialog(Context context) {
        super(context, R.style.mydialog);
        setContentView(R.layout.confirm_dialog_layout);
        tvContent = findViewById(R.id.tv_content);
        btnDetermine = findViewById(R.id.btnDetermine);
        btnCancel = findViewById(R.id.btnCancel);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btnDetermine.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }
}
