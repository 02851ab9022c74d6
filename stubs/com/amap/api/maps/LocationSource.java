package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): the app's own source of the device's
 * position. The map activates it when its my-location layer is enabled and hands it the listener
 * that takes each fix.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
