package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for AMap's location SDK (needs AMap's servers and a device): turns a point given in
 * another map's coordinates into AMap's (GCJ-02). Baidu's BD-09 points are shifted back by the
 * published BD-09 to GCJ-02 formula.
 */
public class CoordinateConverter {

    public enum CoordType {
        BAIDU
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordType from;
    private DPoint coord;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        coord = point;
        return this;
    }

    public DPoint convert() throws Exception {
        if (from == null || coord == null) {
            throw new IllegalArgumentException("convert needs from(type) and coord(point)");
        }
        double x = coord.getLongitude() - 0.0065;
        double y = coord.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new DPoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
