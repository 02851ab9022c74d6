package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): between positions and the map view's pixels.
 * A linear mapping around the camera's target, which sits at the view's centre: at zoom z a
 * degree is 256 * 2^z / 360 pixels, east to the right and north up.
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (position.longitude - camera.target.longitude) * scale),
                (int) Math.round(map.view.getHeight() / 2.0 - (position.latitude - camera.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - map.view.getHeight() / 2.0) / scale,
                camera.target.longitude + (point.x - map.view.getWidth() / 2.0) / scale);
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }
}
