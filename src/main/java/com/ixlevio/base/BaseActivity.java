package com.ixlevio.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.dlc.commonlibrary.utils.ToastUtil;

/**
 * Base of the screens that name their layout in getLayoutId(): it sets that layout as the content
 * view and binds the screen's views before the subclass's onCreate goes on.
 */
public abstract class BaseActivity extends BaseSimpleActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /** The waiting dialog is the progress dialog. */
    public void dismissWaitingDialog() {
        dismissProgressDialog();
    }

    public void showOneToast(String text) {
        ToastUtil.showOne(this, text);
    }

    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    public Activity getActivity() {
        return this;
    }
}
