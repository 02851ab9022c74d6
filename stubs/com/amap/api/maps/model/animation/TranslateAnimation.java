package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's 3D map SDK (native renderer): moves a marker towards a position. */
public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    void apply(Marker marker, float fraction) {
        if (target == null) {
            return;
        }
        LatLng from = marker.getPosition();
        marker.setPosition(new LatLng(from.latitude + (target.latitude - from.latitude) * fraction,
                from.longitude + (target.longitude - from.longitude) * fraction));
    }
}
