package com.amap.api.maps;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): the map's on-screen controls. The stand-in
 * draws no controls, so these settings change nothing.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
