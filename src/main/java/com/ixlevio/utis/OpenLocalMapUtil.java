package com.ixlevio.utis;

import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixlevio.App;

/**
 * Route URIs for the Baidu and Gaode (AMap) map apps and for Baidu's web map, from a start to a
 * destination given as latitude and longitude (driving).
 */
public class OpenLocalMapUtil {

    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String GAODE_MAP_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_MAP_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_MAP_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            App.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An intent URI (for Intent.parseUri) that opens the Baidu map app's route. */
    public static String getBaiduMapUri(String originLat, String originLon, String originName,
                                        String desLat, String desLon, String destination,
                                        String region, String src) {
        return "intent://map/direction?" + baiduRoute(originLat, originLon, originName, desLat, desLon, destination, region, src)
                + "#Intent;scheme=bdapp;package=" + BAIDU_MAP_PACKAGE + ";end";
    }

    /** The same route on Baidu's web map, for the browser. */
    public static String getWebBaiduMapUri(String originLat, String originLon, String originName,
                                           String desLat, String desLon, String destination,
                                           String region, String src) {
        return "http://api.map.baidu.com/direction?" + baiduRoute(originLat, originLon, originName, desLat, desLon, destination, region, src)
                + "&output=html";
    }

    private static String baiduRoute(String originLat, String originLon, String originName,
                                     String desLat, String desLon, String destination,
                                     String region, String src) {
        return "origin=latlng:" + originLat + "," + originLon + "|name:" + Uri.encode(originName)
                + "&destination=latlng:" + desLat + "," + desLon + "|name:" + Uri.encode(destination)
                + "&mode=driving&region=" + Uri.encode(region) + "&src=" + Uri.encode(src);
    }

    /** A URI for the Gaode map app's route planning. */
    public static String getGdMapUri(String appName, String slat, String slon, String sname,
                                     String dlat, String dlon, String dname) {
        return "amapuri://route/plan/?sourceApplication=" + Uri.encode(appName)
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname)
                + "&dev=0&t=0";
    }
}
