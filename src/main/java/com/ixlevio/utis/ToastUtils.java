/*
 * Shows short toasts through a single reused Toast built from the application Context that init
 * stores; each later call swaps the text and shows it again, so a new message replaces the visible
 * one instead of queuing.
 */
package com.ixlevio.utis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context sContext;
    private static Toast sToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(int resId) {
        show(sContext.getString(resId));
    }

    @SuppressLint("ShowToast")
    public static void show(String text) {
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }

}
