/*
 * MapView owns this map and drives it through resume, pause, destroy, drag, tap and draw. Every
 * fix, whether from a LocationSource or the polling client, goes through onFix, which stores it,
 * redraws and may move the camera. stopLocating and destroy end both sources.
 */
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): the map of a MapView. It keeps its camera
 * (starting over Beijing at zoom 10) and markers in memory and draws the markers and the device's
 * position on a plain ground. A drag on the view moves the camera; a tap on a marker's icon
 * reports the marker to the marker-click listener, and shows its info window unless the listener
 * takes the click. With the my-location layer enabled the position comes from the app's
 * LocationSource when it set one, else from AMap's location client (the amap.location setting)
 * while the view is resumed, as the MyLocationStyle's type and interval say. Listeners are called
 * on the main thread.
 */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean centred;
    private LocationSource locationSource;
    private boolean sourceActive;
    private AMapLocationClient client;
    private boolean resumed;
    private boolean destroyed;
    private final Runnable locate = this::locate;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.applyTo(camera), true);
    }

    /** The stand-in has neither traffic data nor other map types: both change nothing. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view, projection, markers, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers that lie on the view now (a new list). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            if (RectF.intersects(marker.getBounds(), new RectF(0, 0, view.getWidth(), view.getHeight()))) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Removes every marker; the my-location layer is drawn apart from them and stays. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        centred = false;
        restartLocating();
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
        centred = false;
        restartLocating();
    }

    public void setLocationSource(LocationSource source) {
        stopLocating();
        locationSource = source;
        startLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
            myLocation = null;
            view.invalidate();
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void loaded() {
        handler.post(() -> {
            if (!destroyed && mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    void resume() {
        resumed = true;
        startLocating();
    }

    void pause() {
        resumed = false;
        stopClient();
    }

    void destroy() {
        destroyed = true;
        stopLocating();
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }

    /** Moves the camera by a drag of dx, dy pixels; the map follows the finger. */
    void drag(float dx, float dy) {
        double scale = Projection.pixelsPerDegree(camera.zoom);
        LatLng target = new LatLng(camera.target.latitude + dy / scale, camera.target.longitude - dx / scale);
        moveTo(new CameraPosition(target, camera.zoom), false);
    }

    void dragEnd() {
        finishCameraChange();
    }

    /** A tap at x, y: the top-most clickable marker under it is clicked. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isClickable() && marker.getBounds().contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        if (myLocationEnabled && myLocation != null) {
            Point point = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            float radius = (float) (myLocation.getAccuracy() / 111_320 * Projection.pixelsPerDegree(camera.zoom));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(point.x, point.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(myLocationStyle.getStrokeWidth());
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle(point.x, point.y, radius, paint);
            float density = view.getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(point.x, point.y, 8 * density, paint);
            paint.setColor(0xFF3A82F7);
            canvas.drawCircle(point.x, point.y, 6 * density, paint);
        }
        for (Marker marker : markers) {
            marker.draw(canvas, paint);
        }
    }

    private void moveTo(CameraPosition position, boolean finish) {
        camera = position;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        if (finish) {
            finishCameraChange();
        }
    }

    private void finishCameraChange() {
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            CameraPosition position = camera;
            handler.post(() -> {
                if (!destroyed) {
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    private void startLocating() {
        if (!myLocationEnabled || destroyed) {
            return;
        }
        if (locationSource != null) {
            if (!sourceActive) {
                sourceActive = true;
                locationSource.activate(this::onFix);
            }
        } else if (resumed && client == null) {
            client = new AMapLocationClient(view.getContext());
            client.setLocationListener(this::onFix);
            locate();
        }
    }

    private void restartLocating() {
        if (client != null) {
            stopClient();
            startLocating();
        }
    }

    /** One fix from the location client now, and the next after the interval unless the type locates once. */
    private void locate() {
        client.startLocation();
        if (myLocationStyle.getMyLocationType() != LOCATION_TYPE_LOCATE) {
            handler.postDelayed(locate, myLocationStyle.getInterval());
        }
    }

    private void stopClient() {
        handler.removeCallbacks(locate);
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }

    private void stopLocating() {
        stopClient();
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    private void onFix(Location location) {
        // A failed fix is dropped here, so the my-location listener never hears of it, unlike
        // AMap, which passes a failed location with its error code in the extras.
        if (destroyed || location == null
                || (location instanceof AMapLocation && ((AMapLocation) location).getErrorCode() != 0)) {
            return;
        }
        myLocation = location;
        view.invalidate();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
        int type = myLocationStyle.getMyLocationType();
        // Type 1 centres the camera only on the first fix after a style change, and types 2 to 4
        // centre it on every fix. The camera never rotates, unlike AMap's rotating types.
        if ((type == LOCATION_TYPE_LOCATE && !centred) || (type >= 2 && type <= 4)) {
            centred = true;
            moveTo(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom), true);
        }
    }
}
