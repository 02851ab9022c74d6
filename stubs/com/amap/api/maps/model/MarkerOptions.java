package com.amap.api.maps.model;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): what a marker is made from. The map copies
 * the options when it adds a marker, so one object can be reused for many markers.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Which point of the icon sits on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    MarkerOptions copy() {
        return new MarkerOptions().position(position).title(title).icon(icon).anchor(anchorU, anchorV);
    }
}
