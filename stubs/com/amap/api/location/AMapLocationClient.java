package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location SDK (needs AMap's servers and a device). The device's position is
 * a setting: the system property amap.location, "latitude,longitude[,city[,address]]". Each
 * startLocation() reports one fix from it to the listener on the main thread, or error code 12
 * when the setting is missing or unreadable.
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        AMapLocation location = locate();
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("gps");
        String setting = System.getProperty("amap.location", "");
        String[] parts = setting.split(",", 4);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position: set amap.location to latitude,longitude");
            return location;
        }
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (parts.length > 2) {
            location.setCity(parts[2].trim());
        }
        if (parts.length > 3) {
            location.setAddress(parts[3].trim());
            location.setAoiName(parts[3].trim());
        }
        return location;
    }
}
