package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/**
 * Stand-in for AMap's 3D map SDK (native renderer): a marker on the map, at a position or fixed
 * to a pixel of the screen (setPositionByPixels), drawn with its icon by its anchor. One marker
 * of a map at a time shows its info window (its title above the icon).
 */
public class Marker {

    /** Size in pixels of the round mark drawn for a marker without an icon. */
    private static final int DEFAULT_SIZE = 32;
    private static int count;

    private final String id = "Marker" + (++count);
    private final View mapView;
    private final Projection projection;
    private final List<Marker> mapMarkers;
    private final MarkerOptions options;
    private Point pixel;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private Animation animation;

    /** Made by the map: mapMarkers are all its markers, of which one shows its info window. */
    public Marker(View mapView, Projection projection, List<Marker> mapMarkers, MarkerOptions options) {
        this.mapView = mapView;
        this.projection = projection;
        this.mapMarkers = mapMarkers;
        this.options = options.copy();
    }

    public String getId() {
        return id;
    }

    /** A copy of the options the marker now stands for, its current position included. */
    public MarkerOptions getOptions() {
        return options.copy().position(getPosition());
    }

    public LatLng getPosition() {
        if (pixel != null) {
            return projection.fromScreenLocation(pixel);
        }
        return options.position == null ? new LatLng(0, 0) : options.position;
    }

    /** Moves the marker; one fixed to the screen stays fixed, at the pixel of the new position. */
    public void setPosition(LatLng position) {
        if (pixel != null) {
            pixel = projection.toScreenLocation(position);
        } else {
            options.position = position;
        }
        mapView.invalidate();
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        mapView.invalidate();
    }

    public String getTitle() {
        return options.title;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = marker == this;
        }
        mapView.invalidate();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) {
            animation.finish(this);
        }
    }

    /** Used by ScaleAnimation: the icon's size as a factor of its own. */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        mapView.invalidate();
    }

    /** Where the icon lies on the map view, in pixels. */
    public RectF getBounds() {
        Point point = pixel != null ? pixel : projection.toScreenLocation(getPosition());
        Bitmap icon = icon();
        float width = (icon == null ? DEFAULT_SIZE : icon.getWidth()) * scaleX;
        float height = (icon == null ? DEFAULT_SIZE : icon.getHeight()) * scaleY;
        float left = point.x - options.anchorU * width;
        float top = point.y - options.anchorV * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** Draws the icon and, when shown, the info window. */
    public void draw(Canvas canvas, Paint paint) {
        RectF bounds = getBounds();
        Bitmap icon = icon();
        paint.setStyle(Paint.Style.FILL);
        if (icon != null) {
            canvas.drawBitmap(icon, null, bounds, paint);
        } else {
            paint.setColor(0xFFE53935);
            canvas.drawOval(bounds, paint);
        }
        if (infoWindowShown && options.title != null) {
            float density = mapView.getResources().getDisplayMetrics().density;
            paint.setTextSize(14 * density);
            float pad = 6 * density;
            float width = paint.measureText(options.title) + 2 * pad;
            float height = paint.getTextSize() + 2 * pad;
            RectF bubble = new RectF(bounds.centerX() - width / 2, bounds.top - height - pad,
                    bounds.centerX() + width / 2, bounds.top - pad);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(bubble, pad, pad, paint);
            paint.setColor(0xFF333333);
            canvas.drawText(options.title, bubble.left + pad, bubble.bottom - pad - paint.descent(), paint);
        }
    }

    private Bitmap icon() {
        Context context = mapView.getContext();
        return options.icon == null ? null : options.icon.getBitmap(context);
    }
}
