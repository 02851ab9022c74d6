/*
 * Opens the recycling guide with no extras, waits until TestBackend's three tabs appear and checks
 * that the WebView first shows the small-items page. Tabs are chosen with ACTION_DOWN touches
 * alone, at positions across the tab strip's width.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclableActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void theGuideShowsTheFirstPageAndATabShowsItsOwn() {
        RecyclableActivity activity = Robolectric.buildActivity(RecyclableActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.samll_item_fragment_webview);
        ViewGroup tabs = activity.findViewById(R.id.container);
        // The tabs are built from the backend's answer, so their count is the sign that loading
        // has finished.
        TestBackend.await(() -> tabs.getChildCount() == 3);
        assertEquals("废纸", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>小件物品</h3>"));

        long now = SystemClock.uptimeMillis();
        // A touch one pixel inside the right edge hits the last tab and loads its page.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tabs.getWidth() - 1, 10, 0));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>电器</h3>"));
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // After a touch at the left edge, a touch at five sixths of the width lands on the tab the
        // edge touch chose, and the WebView shows that page again.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tabs.getWidth() * 5 / 6f, 10, 0));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>电器</h3>"));
    }
}
