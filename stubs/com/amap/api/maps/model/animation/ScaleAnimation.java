/*
 * At most one scale is set, the one at the end fraction, not frame by frame as in AMap.
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/** Stand-in for AMap's 3D map SDK (native renderer): scales a marker's icon. */
public class ScaleAnimation extends Animation {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(Marker marker, float fraction) {
        marker.setScale(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
    }
}
