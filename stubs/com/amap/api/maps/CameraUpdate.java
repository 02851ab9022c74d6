package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for AMap's 3D map SDK (native renderer): a change of the map's camera. */
public class CameraUpdate {

    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition camera) {
        return new CameraPosition(camera.target, Math.max(3f, Math.min(20f, zoom)));
    }
}
