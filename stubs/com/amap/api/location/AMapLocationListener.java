package com.amap.api.location;

/** Stand-in for AMap's location SDK (needs AMap's servers and a device): receives each fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
