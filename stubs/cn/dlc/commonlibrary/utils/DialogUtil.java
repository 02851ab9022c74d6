package cn.dlc.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the maker's common library (not served by any registry): places a dialog's window.
 */
public class DialogUtil {

    public static void setGravity(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /** Makes the window fill the screen's width and/or height; call before setContentView. */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView(); // a floating window's decor, once made, sizes the window to its content
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
