package com.amap.api.services.core;

/**
 * Stand-in for AMap's search SDK (needs AMap's servers): a place found by a POI search, read
 * from the stand-in's POI table (poisearch/pois.json).
 */
public class PoiItem {

    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    private String businessArea;
    private LatLonPoint latLonPoint;
    private int distance = -1;

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** Metres from the search's centre; -1 for a search without one. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return title;
    }
}
