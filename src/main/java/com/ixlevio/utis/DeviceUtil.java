/*
 * Reads the app's own package info through the context that App.getAppContext supplies, giving the
 * version name and code. It also converts dp to pixels.
 */
package com.ixlevio.utis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixlevio.App;

/**
 * The app's own version, and dp to pixels.
 */
public class DeviceUtil {

    /** versionName, such as "1.0". */
    public static String getPackageVersion() {
        PackageInfo info = getPackageInfo();
        // When the package lookup fails, callers get "" here and 0 in the version-code method, not
        // null.
        return info == null ? "" : info.versionName;
    }

    /** versionCode, compared with the server's for updates. */
    public static int getPackageVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static PackageInfo getPackageInfo() {
        Context context = App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
