/*
 * Passes every Resources lookup through AdaptScreenEx.adaptShorter with 375; subclasses can
 * override toModifyResource to change that scaling.
 */
package com.ixlevio.activity;

import android.content.res.Resources;

import com.licheedev.adaptscreen.AdaptScreenEx;
import com.ixlevio.base.BaseActivity;

public abstract class MyBaseActivity   extends BaseActivity {

    @Override
    public Resources getResources() {
        return toModifyResource(super.getResources());
    }

    /**
     * 缩放资源
     */
    protected Resources toModifyResource(Resources res) {
        return AdaptScreenEx.adaptShorter(res, 375);
    }

}
