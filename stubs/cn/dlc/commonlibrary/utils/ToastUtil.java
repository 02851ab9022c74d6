package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the maker's common library (not served by any registry): short toasts; showOne
 * reuses one toast, so a new text replaces the one showing.
 */
public class ToastUtil {

    private static Toast sToast;

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showOne(Context context, String text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
