/*
 * Drives the Me tab of a logged-in MainActivity. Each test logs a user in through TestBackend, may
 * change that user's data first, then opens the tab and waits for the nickname, points, delivery
 * count and income it shows. Deliveries are made as plain HTTP posts to the backend.
 * leaveAndComeBack replays the activity's pause, stop and resume so the tab is expected to reload.
 * The fields user, main and me are set by each test and by openMeTab, and every later helper reads
 * them.
 */
package com.ixlevio.main.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import backend.User;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.activity.AboutUsActivity;
import com.ixlevio.activity.ActivityIntegral;
import com.ixlevio.activity.DownLoadAppActivity;
import com.ixlevio.activity.FeedBackActivity;
import com.ixlevio.activity.FriendsActivity;
import com.ixlevio.activity.HelpCenterActivity;
import com.ixlevio.activity.MallActivity;
import com.ixlevio.activity.MallorderActivity;
import com.ixlevio.activity.MyCreditDataActivity;
import com.ixlevio.activity.MygiftCertificateActivity;
import com.ixlevio.activity.PersonalinformationActivity;
import com.ixlevio.activity.SystemSettingsActivity;
import com.ixlevio.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Me tab of MainActivity: the user's summary, its reloads, and the entries to the other screens. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Set by each test from loginAs; deliver reads its token.
     */
    private User user;
    private MainActivity main;
    private MyFragment me;

    /** Starts the app logged in and touches the bar's fourth tab. */
    private void openMeTab() throws Exception {
        main = (MainActivity) AppStart.launch();
        View bar = main.findViewById(R.id.nav_foot_view);
        // A down touch at 3.5/4 of the bar's width lands in the middle of the fourth of four equal
        // slots: on a 400-pixel bar, x is 350, inside 300 to 400.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 3.5f / 4, bar.getHeight() / 2f, 0));
        idle();
        // The Me tab is found among MainActivity's fragments by type; get throws
        // NoSuchElementException if none is there.
        me = (MyFragment) main.getSupportFragmentManager().getFragments().stream().filter(MyFragment.class::isInstance).findFirst().get();
        assertTrue(me.isVisible());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    private void awaitSummary(String nickname, String points, String deliveries, String income) {
        // All four texts are checked in one condition, so the wait ends only when the whole
        // summary matches at the same time, not field by field.
        TestBackend.await(() -> text(R.id.user_name_textview).equals(nickname) && text(R.id.current_jifen_account).equals(points)
                && text(R.id.toudi_num_textview).equals(deliveries) && text(R.id.leiji_shouyi_textview).equals(income));
    }

    private String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.backend.url() + path).openConnection();
        // Turning output on makes HttpURLConnection send a POST; the form is written as UTF-8 and
        // the whole reply is read back as one string.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Android's own calls when another screen covers the main screen and is closed again. */
    private void leaveAndComeBack() {
        // ReflectionHelpers calls the hidden perform methods on the activity directly; the
        // parameter types given must match the Activity methods of the Android level Robolectric
        // runs.
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        ReflectionHelpers.callInstanceMethod(main, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "covered"));
        ReflectionHelpers.callInstanceMethod(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** The user scans the box's code (QR log-in), then the box reports what was put in. */
    private void deliver(String macno, int type, int count) throws IOException {
        // The QR log-in goes first, and each reply must contain code 1, so a refused step fails
        // here instead of showing up later as a wrong summary.
        assertTrue(post("/api/user/qrcodelogin", "token=" + user.token + "&type=1&qrcode=" + macno).contains("\"code\":1"));
        assertTrue(post("/api/device/deliver", "macno=" + macno + "&type=" + type + "&count=" + count).contains("\"code\":1"));
    }

    @Test
    public void summaryShowsPointsDeliveriesAndIncome() throws Exception {
        user = server.loginAs("13800000081");
        // Two deliveries at the same box: the expected delivery count is 2, one per drop rather
        // than one per item, and the points and income are what the backend credits for both
        // together.
        deliver("SZ0001", 3, 10);
        deliver("SZ0001", 4, 3);
        openMeTab();
        awaitSummary("用户0081", "350", "2", "3.5");
    }

    @Test
    public void reloadsOnResumeAndOnChangeUserInfo() throws Exception {
        user = server.loginAs("13800000082");
        openMeTab();
        awaitSummary("用户0082", "0", "0", "0.0");

        // The new delivery is expected to appear after the replayed resume, with the points and
        // income for five items of type 3.
        deliver("SZ0002", 3, 5);
        leaveAndComeBack();
        awaitSummary("用户0082", "100", "1", "1.0");

        me.getView().findViewById(R.id.head_imageview_relativelayout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalinformationActivity profile = Robolectric.buildActivity(PersonalinformationActivity.class, started).setup().get();
        // Only the last of the six values is filled in; the summary must then show it as the
        // nickname while the figures stay as they were.
        profile.changePersonalInfo("", "", "", "", "", "小绿");
        awaitSummary("小绿", "100", "1", "1.0");
    }

    @Test
    public void eachRowStartsItsScreen() throws Exception {
        user = server.loginAs("13800000083");
        // Points and the WeChat openid are set on the backend user before the tab opens, so the
        // summary and the points screen's extras read them.
        user.addScore(120, "签到");
        user.wechatOpenid = "o-wechat-83";
        openMeTab();
        awaitSummary("用户0083", "120", "0", "0.0");

        int[] rows = {R.id.head_imageview_relativelayout, R.id.ll_AIntegral, R.id.ll_to_my_credit_data, R.id.my_recyclingbag_linearlayout,
                R.id.my_gift_certificate_linearlayout, R.id.my_invited_linearlayout, R.id.business_order_linearlayout, R.id.my_shopping_linearlayout,
                R.id.feedback_linearlayout, R.id.system_setting_linearlayout, R.id.about_us_linerlayout, R.id.help_center_linerlayout};
        Class<?>[] screens = {PersonalinformationActivity.class, ActivityIntegral.class, MyCreditDataActivity.class, FriendsActivity.class,
                MygiftCertificateActivity.class, DownLoadAppActivity.class, MallorderActivity.class, MallActivity.class,
                FeedBackActivity.class, SystemSettingsActivity.class, AboutUsActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            me.getView().findViewById(rows[i]).performClick();
            idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the points screen gets extras: the points as the string asb, plus the ints
            // alipay 0 and wechatapp 1; every other row must start its screen with no extras.
            if (screens[i] == ActivityIntegral.class) {
                assertEquals("120", started.getStringExtra("asb"));
                assertEquals(0, started.getIntExtra("alipay", -1));
                assertEquals(1, started.getIntExtra("wechatapp", -1));
            } else {
                assertEquals(null, started.getExtras());
            }
        }
    }
}
