/*
 * Checks where the app's launch lands. With no login, AppStart.launch yields the login screen.
 * After TestBackend logs a user in, it yields MainActivity with a four-tab bar, a WeChat API
 * object set on the static MainActivity.wxApi, and a position event for the city the backend
 * reports.
 */
package com.ixlevio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.activity.LoginActivity;
import com.ixlevio.view.NavFootView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher from the manifest, with and without a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void startOpensLoginWhenLoggedOut() throws Exception {
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof LoginActivity);
    }

    @Test
    public void startShowsTabBarWhenLoggedIn() throws Exception {
        // The login has to happen before launch, since the same launch call without it lands on
        // the login screen.
        server.loginAs("13800000001");
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof MainActivity);
        NavFootView bar = screen.findViewById(R.id.nav_foot_view);
        assertEquals(4, bar.getChildCount());
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(3)).getText().toString());
        assertNotNull(MainActivity.wxApi);
        // The position event is not there at once after launch, so its field is waited on rather
        // than read directly.
        TestBackend.await(() -> ((MainActivity) screen).mpositionChangedEvent != null);
        assertEquals("深圳市", ((MainActivity) screen).mpositionChangedEvent.city);
    }
}
