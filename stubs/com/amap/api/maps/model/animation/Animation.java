package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): a marker animation. The stand-in draws no
 * frames: a started animation takes the marker straight to its last frame, as the interpolator
 * gives it at the end (fill mode 0), or leaves the marker as it was (fill mode 1, back to the
 * start).
 */
public abstract class Animation {

    private Interpolator interpolator = new LinearInterpolator();
    private int fillMode;

    /** No frames are drawn, so the duration changes nothing. */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /** Used by Marker.startAnimation. */
    public void finish(Marker marker) {
        if (fillMode == 0) {
            apply(marker, interpolator.getInterpolation(1f));
        }
    }

    abstract void apply(Marker marker, float fraction);
}
