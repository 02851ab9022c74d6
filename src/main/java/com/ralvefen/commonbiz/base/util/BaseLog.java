/*
 * Writes messages to the Android log at info level under the tag BaseLog.
 */
package com.ralvefen.commonbiz.base.util;

import android.util.Log;

/**
 * 未设置日志工厂时的默认日志输出
 */
public class BaseLog {
    private static final String TAG = "BaseLog";

    public static void print(String msg) {
        Log.i(TAG, msg);
    }
}
