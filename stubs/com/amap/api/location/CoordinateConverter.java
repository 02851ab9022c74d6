package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for AMap's location SDK (needs AMap's servers and a device): turns a point given in
 * another map's coordinates into AMap's (GCJ-02). MapABC's points already lie in AMap's system
 * and come back unchanged.
 */
public class CoordinateConverter {

    public enum CoordType {
        MAPABC
    }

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
        return new DPoint(coord.getLatitude(), coord.getLongitude());
    }
}
