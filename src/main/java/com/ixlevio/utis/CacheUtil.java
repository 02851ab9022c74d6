/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize sums both
 * trees through the recursive getFolderSize and formats the byte count, and clearAllCache walks
 * the same two roots with deleteContents. A root that is null or missing counts as zero bytes and
 * is skipped when clearing.
 */
package com.ixlevio.utis;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache folders (internal and external) and clearing them.
 */
public class CacheUtil {

    /** Such as "0K", "512.00KB", "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize then counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles gives null for a plain file, so the file's own length is its size.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before delete is called, because File.delete removes a
            // directory only when it is empty.
            deleteContents(child);
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // For example, 3,145,728 bytes is 3072 KB, which is divided once to give "3.00MB". The
        // unit index stops at TB, so larger sizes stay in TB.
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", kiloByte, units[unit]);
    }
}
