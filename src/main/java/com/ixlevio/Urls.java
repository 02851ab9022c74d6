package com.ixlevio;

import android.text.TextUtils;

/**
 * The server's address. It is a setting: the system property ixlevio.api, by default the stand-in
 * backend on this machine.
 */
public class Urls {

    public static String getBaseUrl() {
        return System.getProperty("ixlevio.api", "http://127.0.0.1:8089");
    }

    /** A path on the server becomes a full URL; a full URL (or nothing) is left as it is. */
    public static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getBaseUrl() + (path.startsWith("/") ? path : "/" + path);
    }
}
