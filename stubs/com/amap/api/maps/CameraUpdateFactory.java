package com.amap.api.maps;

/** Stand-in for AMap's 3D map SDK (native renderer): makes camera changes. */
public class CameraUpdateFactory {

    /** Zoom levels run from 3 (the world) to 20 (a street). */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
