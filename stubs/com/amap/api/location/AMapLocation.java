package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location SDK (needs AMap's servers and a device): a fix, or an error code
 * with its text when there is none.
 */
public class AMapLocation extends Location {

    /** No position could be had: here, the location setting is missing or unreadable. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String address = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** 1: satellite fix. */
    public int getLocationType() {
        return 1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The province that the address names first ("…省", "…自治区"), else "". */
    public String getProvince() {
        return upTo(address, "省", "自治区");
    }

    /** The district that the address names after its province and city ("…区", "…县"), else "". */
    public String getDistrict() {
        String rest = address.substring(getProvince().length());
        if (!city.isEmpty() && rest.startsWith(city)) {
            rest = rest.substring(city.length());
        }
        return upTo(rest, "区", "县");
    }

    /** text up to the first of the ends that it holds, that end included; "" if none. */
    private static String upTo(String text, String... ends) {
        String part = "";
        for (String end : ends) {
            int at = text.indexOf(end);
            if (at >= 0 && (part.isEmpty() || at + end.length() < part.length())) {
                part = text.substring(0, at + end.length());
            }
        }
        return part;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    @Override
    public String toString() {
        return "AMapLocation{" + getLatitude() + "," + getLongitude() + " " + city + " " + address
                + " errorCode=" + errorCode + " " + errorInfo + "}";
    }
}
