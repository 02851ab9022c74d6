package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMShareAPI (not served by any registry). ShareAction hands each
 * share to Android's chooser and keeps nothing afterwards, so there is nothing to release.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
