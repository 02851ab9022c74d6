/*
 * A bottom-anchored selection sheet with two option rows and a cancel row, all set up in the
 * constructor. Tapping an option calls the matching listener method and then dismisses. Cancel
 * always dismisses without notifying anyone. Option texts can be set from strings or from resource
 * ids resolved through the stored context.
 */
package com.ixlevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.ixlevio.R;

public class SelectDialog extends Dialog {

    private TextView mTvItemTop;
    private TextView mTvItemBottom;
    private TextView mTvCancel;
    private Context mContext;
    private OnClickSelectListener mOnClickSelectListener;

    public SelectDialog(Context context) {
        // Delegates to the two-argument constructor. The dialog style comes from
        // R.style.CommonDialogStyle either way.
        this(context, 0);
    }

    public SelectDialog(Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;

        DialogUtil.adjustDialogLayout(this, true, false);
        // Anchors the window to the bottom edge of the screen, so the sheet shows along the bottom
        // rather than centered.
        getWindow().setGravity(Gravity.BOTTOM);

        setContentView(R.layout.dialog_select);

        mTvItemTop = findViewById(R.id.tv_item_top);
        mTvItemBottom = findViewById(R.id.tv_item_bottom);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvItemTop.setOnClickListener(v -> {
            // Without a listener, tapping an option neither reports it nor closes the dialog; only
            // cancel closes it then.
            if (mOnClickSelectListener != null) {
                mOnClickSelectListener.onClickItemTop();
                // Dismisses after the callback, so the listener runs while the sheet is still
                // showing.
                dismiss();
            }
        });

        mTvItemBottom.setOnClickListener(v -> {
            if (mOnClickSelectListener != null) {
                mOnClickSelectListener.onClickItemBottom();
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(v -> dismiss());
    }

    public void setTvItemTopText(String text) {
        mTvItemTop.setText(text);
    }

    public void setTvItemTopText(int resId) {
        // Resolves the id through the constructor's context. An unknown id makes getString throw
        // Resources.NotFoundException.
        mTvItemTop.setText(mContext.getResources().getString(resId));
    }

    public void setTvItemBottomText(String text) {
        mTvItemBottom.setText(text);
    }

    public void setTvItemBottomText(int resId) {
        mTvItemBottom.setText(mContext.getResources().getString(resId));
    }


    public void setOnClickSelectListener(OnClickSelectListener listener) {
        // Setting a new listener replaces the earlier one, and null makes both options inert
        // again.
        this.mOnClickSelectListener = listener;
    }



    public interface OnClickSelectListener {
        void onClickItemTop();

        void onClickItemBottom();
    }
}
