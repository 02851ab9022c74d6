/*
 * Static helpers that report the display size in pixels and convert between dp, sp and pixels, all
 * through one Context that init must store first; every method reads sContext, so calling any of
 * them before init throws a NullPointerException.
 */
package com.ixlevio.utis;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Holds the application Context rather than the caller's, so this static field does not keep
     * an Activity alive.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Get screen width(pixels)
     *
     * @return width(pixels)
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Get screen height(pixels)
     *
     * @return height(pixels)
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * dp转px
     *
     * @param dpValue value(dp)
     * @return value(px)
     */
    public static int dp2px(float dpValue) {
        float scale = sContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole pixel: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxValue value(px)
     * @return value(dp)
     */
    public static int px2dp(float pxValue) {
        float scale = sContext.getResources().getDisplayMetrics().density;
        // Divides by density and rounds the same way: 15 px at density 1.5 gives 10.0 + 0.5 =
        // 10.5, which truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spValue value(sp)
     * @return value(px)
     */
    public static int sp2px(float spValue) {
        // scaledDensity, unlike density, also follows the user's font size setting, so text sizes
        // scale with it.
        final float fontScale = sContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
