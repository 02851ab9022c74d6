package com.ixlevio.dialog;

import android.content.Context;

/**
 * 解绑IC卡确认框: the confirm dialog of {@link CancleOrderDialog}.
 */
public class UnbundlingICcardDialog extends CancleOrderDialog {

    public UnbundlingICcardDialog(Context context) {
        super(context);
    }
}
