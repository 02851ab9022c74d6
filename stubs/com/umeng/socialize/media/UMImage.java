package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage (not served by any registry): a share's thumbnail, a
 * drawable resource or an image URL. The stand-in shares text through Android's chooser, which
 * takes no thumbnail, so the image is not used.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
