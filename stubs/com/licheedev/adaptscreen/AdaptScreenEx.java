package com.licheedev.adaptscreen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the AdaptScreen library, which no registry serves. It rescales the display
 * metrics so that the shorter side of the screen measures the design's number of pt units.
 */
public class AdaptScreenEx {

    /** One pt is 1/72 inch: xdpi is set so that the shorter side is designShortSize pt. */
    public static Resources adaptShorter(Resources resources, int designShortSize) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int shorterSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        metrics.xdpi = shorterSide * 72f / designShortSize;
        return resources;
    }
}
