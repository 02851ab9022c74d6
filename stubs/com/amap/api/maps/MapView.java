/*
 * Renders nothing natively: drawing, loading and gestures are all passed to the AMap it owns.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's 3D map SDK (its MapView needs the native renderer): a plain view that
 * draws its AMap. The map counts as loaded at the first layout after onCreate. A drag moves the
 * camera, a tap clicks the marker under it.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final int touchSlop;
    private boolean created;
    private boolean loaded;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        requestLayout();
    }

    public void onResume() {
        map.resume();
    }

    public void onPause() {
        map.pause();
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (created && !loaded) {
            loaded = true;
            map.loaded();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only one pointer is read, so there is no pinch zoom, unlike AMap's MapView, which zooms
        // on a pinch; other pointers and cancels fall to default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.drag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnd();
                } else {
                    map.tap(x, y);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
