package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Stand-in for AMap's 3D map SDK (native renderer): makes marker icons. */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, resId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }
}
