package com.ixlevio.base;

import android.app.ProgressDialog;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the screens that set their own content view and bind their own views. It holds the
 * screen's progress dialog; dismissing it when none shows does nothing.
 */
public class BaseSimpleActivity extends RxAppCompatActivity {

    private ProgressDialog mProgressDialog;

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(message);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
