/*
 * Drives the nearby-boxes map and the list screen it leads to, with TestBackend serving the boxes.
 * The map test waits for ten markers and for them to be replaced after a location update. It then
 * taps one marker and reads the device panel, sends a navigation route to the Baidu map app and
 * opens the list of fifteen boxes. The second test starts the list directly at fixed coordinates
 * and pulls up for a second page, which the backend answers with nothing new. The helpers send raw
 * touches, read a row's text and build the list activity from the intent the map or the static
 * start call left behind.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class NearbyRecycleBoxMapActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one touch with equal down and event times and no meta state straight to the view, so
     * gestures are built from separate down, move and up calls.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Works only for a row the list has already laid out, since the view holder lookup has nothing
     * for other rows; the callers idle the main looper before reading.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The list screen as the map's list icon starts it (NearbyRecycleBoxListActivity.start). */
    private NearbyRecycleBoxListActivity startedList() {
        // The intent is read from the application's shadow, not an activity's, because the static
        // NearbyRecycleBoxListActivity.start call used in the second test has no activity to start
        // from.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NearbyRecycleBoxListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NearbyRecycleBoxListActivity.class, started).setup().get();
    }

    @Test
    public void boxesOnTheMapNavigateToOneAndListThem() {
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Registering this package with Robolectric's package manager makes the Baidu map app
        // count as installed, so the navigation picker offers it.
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        // as Home's nearby tile starts it
        NearbyRecycleBoxMapActivity map = Robolectric.buildActivity(NearbyRecycleBoxMapActivity.class,
                new Intent(app, NearbyRecycleBoxMapActivity.class)).setup().get();
        TestBackend.await(() -> map.mapView.getMap().getMapScreenMarkers().size() == 10);
        // The first marker is kept so the test can tell, after the next location update, that the
        // markers were replaced rather than added to: the count stays at ten while this one
        // disappears.
        Marker first = map.mapView.getMap().getMapScreenMarkers().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the next location update
        TestBackend.await(() -> !map.mapView.getMap().getMapScreenMarkers().contains(first));
        assertEquals(10, map.mapView.getMap().getMapScreenMarkers().size());

        map.mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17)); // zoomed in, the boxes lie apart
        Marker nearest = null;
        // The marker is picked by title; if no marker has it, nearest stays null and getBounds
        // fails the test.
        for (Marker marker : map.mapView.getMap().getMapScreenMarkers()) {
            if ("市民中心回收箱".equals(marker.getTitle())) {
                nearest = marker;
            }
        }
        RectF icon = nearest.getBounds();
        // A down and an up at the centre of the marker's bounds make a tap on the map view, which
        // opens the device panel read below.
        touch(map.mapView, MotionEvent.ACTION_DOWN, icon.centerX(), icon.centerY());
        touch(map.mapView, MotionEvent.ACTION_UP, icon.centerX(), icon.centerY());
        assertEquals(View.VISIBLE, map.flDeviceInfo.getVisibility());
        assertEquals("SZ0001", map.mTvDeviceNo.getText().toString());
        assertEquals("0.07km", map.mTvDeviceDistance.getText().toString());
        assertEquals("正常投递", map.mTvDeviceState.getText().toString());

        // navigate: the picker's first choice, the Baidu map app, gets the route to the box
        map.findViewById(R.id.iv_map_navi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // The data string is also the failure message, so a wrong route shows the whole URI.
        assertTrue(route.getDataString(), route.getDataString().contains(
                "origin=latlng:22.5431,114.0579|name:&destination=latlng:22.5436,114.0583|"));

        // Idling first lets the work queued after the navigation step finish before the list icon
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.iv_to_devices_list).performClick();
        NearbyRecycleBoxListActivity list = startedList();
        TestBackend.await(() -> list.mRv.getAdapter().getItemCount() == 15);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the same box the tapped marker showed, at the same 0.07km.
        assertEquals("设备编号：SZ0001", rowText(list.mRv, 0, R.id.device_num_textview));
        assertEquals("0.07km", rowText(list.mRv, 0, R.id.tv_distance));
    }

    @Test
    public void pageAfterTheLastBoxAddsNothing() {
        // With the location property cleared, the list uses the coordinates passed to start below.
        System.clearProperty("amap.location"); // no fix: the list stays at the given place
        NearbyRecycleBoxListActivity.start(22.5431, 114.0579);
        NearbyRecycleBoxListActivity list = startedList();
        TestBackend.await(() -> list.mRv.getAdapter().getItemCount() == 15);

        // The flag is set on any full data change, so the await below ends once the page 2 answer
        // has been handled, whatever it held; an AtomicBoolean lets the lambda both set and read
        // it.
        AtomicBoolean answered = new AtomicBoolean();
        list.mRv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered.set(true);
            }
        });
        // pull up at the bottom of the list: page 2 of 20 a page
        list.mRv.scrollToPosition(14);
        // Scrolling to index 14, the last of 15 rows, and idling puts the list at its bottom so a
        // pull can load more.
        shadowOf(Looper.getMainLooper()).idle();
        // Moving from y 300 to y 100 drags upward, which is the pull-up that asks for the next
        // page.
        touch(list.smartRefreshLayout, MotionEvent.ACTION_DOWN, 100, 300);
        touch(list.smartRefreshLayout, MotionEvent.ACTION_MOVE, 100, 100);
        touch(list.smartRefreshLayout, MotionEvent.ACTION_UP, 100, 100);
        TestBackend.await(answered::get);
        // The answer changed the adapter but added no rows and raised no toast.
        assertEquals(15, list.mRv.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
