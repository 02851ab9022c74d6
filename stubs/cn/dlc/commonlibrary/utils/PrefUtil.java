package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the maker's common library (not served by any registry): the app's default
 * preferences, once init() has been given the application.
 */
public class PrefUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(sContext);
    }
}
