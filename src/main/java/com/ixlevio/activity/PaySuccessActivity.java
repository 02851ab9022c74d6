/*
 * Declares a BaseSimpleActivity subclass whose only member is an ImageView field with no binding
 * annotation.
 */
package com.ixlevio.activity;

import android.widget.ImageView;

import com.ixlevio.base.BaseSimpleActivity;

public class PaySuccessActivity extends BaseSimpleActivity {
    ImageView pay_success_back_imageview;
}
