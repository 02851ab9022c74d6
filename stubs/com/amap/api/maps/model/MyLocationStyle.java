package com.amap.api.maps.model;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): how the map locates the device and draws
 * the fix. Location types: 1 locates once and centres the map on the fix, 2 to 4 locate every
 * interval and centre the map on each fix, other types locate every interval without moving it.
 */
public class MyLocationStyle {

    long interval = 2000;
    int myLocationType = 1;
    int strokeColor = 0xFF3A82F7;
    int radiusFillColor = 0x303A82F7;
    float strokeWidth = 1f;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    /** The outline of the accuracy circle. */
    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** The fill of the accuracy circle. */
    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
