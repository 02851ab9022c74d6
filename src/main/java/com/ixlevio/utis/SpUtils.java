/*
 * Thin static wrapper over one private SharedPreferences file, with generic string put, get and
 * remove plus fixed keys for user info and a device token. init must run before any other method,
 * because each one uses mPreferences. Every write uses commit, which writes to disk synchronously
 * on the calling thread. Reads return an empty string for an absent key, so a stored empty string
 * and a missing key look the same.
 */
package com.ixlevio.utis;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static final String mTAG = "user_info_tag_to";
    private static final String USER_INFO = "userInfo";
    private static final String DEVICE_TOKEN = "device_token_info";
    /**
     * Null until init runs.
     */
    private static SharedPreferences mPreferences;

    public static void init(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
    }

    public static void putSP(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public static String getSP(String key) {
        return mPreferences.getString(key, "");
    }

    public static void removeSP(String key) {
        mPreferences.edit().remove(key).commit();
    }

    public static void saveUserInfo(String userInfo) {
        mPreferences.edit().putString(USER_INFO, userInfo).commit();
    }

    public static String load() {
        // Reads key USER_INFO, so this returns what saveUserInfo stored.
        return mPreferences.getString(USER_INFO, "");
    }

    public static void removeUserInfo() {
        mPreferences.edit().remove(USER_INFO).commit();
    }

    /**
     * 保存device token
     */
    public static void saveDeviceToken(String token) {
        mPreferences.edit().putString(DEVICE_TOKEN, token).commit();
    }

    public static String loadDeviceToken() {
        return mPreferences.getString(DEVICE_TOKEN, "");
    }
}
