package com.ixlevio.dialog;

import android.content.Context;

/**
 * 拨打电话确认框: the confirm dialog of {@link CancleOrderDialog}, showing the number.
 */
public class CallPhoneDialog extends CancleOrderDialog {

    public CallPhoneDialog(Context context) {
        super(context);
    }
}
