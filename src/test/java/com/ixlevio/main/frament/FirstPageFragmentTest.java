/*
 * Drives the Home tab of a logged-in MainActivity against TestBackend data. Each test calls
 * openHome, which launches the app and waits for the feed's first twenty rows, then reads views,
 * taps entries and checks the screens they start. Taps go through click, which idles the main
 * looper and returns the next intent Robolectric recorded. Screens started for a result are
 * answered with receiveResult, and feed paging reuses the awaitRows and drag helpers from
 * NewMessageFragmentTest.
 */
package com.ixlevio.main.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.activity.CitySerchActivity;
import com.ixlevio.activity.DoortodoorRecyclingNewActivity;
import com.ixlevio.activity.HelpCenterActivity;
import com.ixlevio.activity.MessageCenterActivity;
import com.ixlevio.activity.NearbyRecycleBoxMapActivity;
import com.ixlevio.activity.QuickcheckActivity;
import com.ixlevio.activity.RecyclableActivity;
import com.ixlevio.activity.ScanActivity;
import com.ixlevio.activity.SearchActivity;
import com.ixlevio.activity.VideoList2Activity;
import com.ixlevio.main.MainActivity;
import com.ixlevio.view.BannerViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Home tab of MainActivity: banner, category tiles, nearest box, promo video, feed and entries. */
@RunWith(RobolectricTestRunner.class)
public class FirstPageFragmentTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Set by openHome; text(int) and click read it, so calling them before openHome fails with a
     * null reference.
     */
    private MainActivity main;

    /** Starts the app logged in (Home is the first tab) and waits for the feed's first page. */
    private RecyclerView openHome() throws Exception {
        server.loginAs("13800000012");
        main = (MainActivity) AppStart.launch();
        RecyclerView feed = main.findViewById(R.id.new_message_recyclerview);
        NewMessageFragmentTest.awaitRows(feed, 20);
        return feed;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /**
     * Taps the view and idles the looper so the click's work runs, then returns the next activity
     * intent the shadow recorded, or null when the tap started none.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannerTilesNearestBoxVideoAndFeed() throws Exception {
        RecyclerView feed = openHome();
        assertTrue(main.findViewById(R.id.refreshLayout).isShown());
        assertEquals("河道清洁志愿活动", text(feed.getChildAt(0), R.id.new_message_title_tv));

        // BannerViewPager wraps the real ViewPager as its first child; the adapter may still be
        // null when the wait starts, hence the null check before the count of three.
        ViewPager banner = (ViewPager) ((BannerViewPager) main.findViewById(R.id.first_page_banner)).getChildAt(0);
        TestBackend.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        View harmful = main.findViewById(R.id.harmful_waste_linearlayout);
        // The harmful tile's colour is awaited; once it matches, the recyclable tile's colour is
        // read without a wait.
        TestBackend.await(() -> ((ColorDrawable) harmful.getBackground()).getColor() == Color.parseColor("#E53935"));
        assertEquals(Color.parseColor("#1E88E5"), ((ColorDrawable) main.findViewById(R.id.recyclable_waste_linearlayout).getBackground()).getColor());

        RecyclerView prices = main.findViewById(R.id.recycler_machine);
        // All five price rows for the nearest box must be in before its address, distance and
        // first row are read.
        NewMessageFragmentTest.awaitRows(prices, 5);
        assertEquals("深圳市福田区福中三路市民中心B区", text(R.id.address_textview));
        assertEquals("0.07km", text(R.id.distance_textview));
        assertEquals("纸类", text(prices.getChildAt(0), R.id.recycler_type_texview));
        assertEquals("0.20元/件", text(prices.getChildAt(0), R.id.single_price_textview));
        assertEquals("深圳市", text(R.id.city_name_textview));

        VideoView video = main.findViewById(R.id.vv_main);
        TestBackend.await(() -> shadowOf(video).getVideoURIString() != null);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/static/promo-sorting.mp4"));
        assertEquals(View.GONE, main.findViewById(R.id.iv_video_thumb).getVisibility());
    }

    @Test
    public void feedPullUpAppendsTheNextPageAndPullDownReplaces() throws Exception {
        RecyclerView feed = openHome();
        View refresh = main.findViewById(R.id.refreshLayout);
        // The refresh layout's first child is the NestedScrollView that holds the page; scrolling
        // it by its content's full height reaches the bottom before the upward drag of 200 pixels
        // asks for more.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) refresh).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        idle();
        NewMessageFragmentTest.drag(refresh, -200);
        // Twenty rows plus the next page give twenty-four; the first row is unchanged, which shows
        // the page was appended, not swapped in.
        NewMessageFragmentTest.awaitRows(feed, 24);
        assertEquals("河道清洁志愿活动", text(feed.getChildAt(0), R.id.new_message_title_tv));
        assertEquals("垃圾分类从家庭做起", text(feed.getChildAt(23), R.id.new_message_title_tv));

        scroll.scrollTo(0, 0);
        idle();
        // Back at the top, a downward drag refreshes, and the count falling back to twenty shows
        // the list was replaced.
        NewMessageFragmentTest.drag(refresh, 200);
        NewMessageFragmentTest.awaitRows(feed, 20);
        assertEquals("河道清洁志愿活动", text(feed.getChildAt(0), R.id.new_message_title_tv));
    }

    @Test
    public void entriesStartTheirScreens() throws Exception {
        openHome();
        int[] tiles = {R.id.recyclable_waste_linearlayout, R.id.kitchen_waste_linearlayout, R.id.other_waster_linearlayout, R.id.harmful_waste_linearlayout};
        // Each tile id sits at the index it must arrive with as the currentItem extra; the default
        // of -1 makes a missing extra fail.
        for (int i = 0; i < tiles.length; i++) {
            Intent quickcheck = click(tiles[i]);
            assertEquals(QuickcheckActivity.class.getName(), quickcheck.getComponent().getClassName());
            assertEquals(i, quickcheck.getIntExtra("currentItem", -1));
        }
        // Each pair is a view id and the activity class its tap must start; the id is boxed in the
        // Object array and unboxed by the cast below.
        Object[][] entries = {
                {R.id.door_to_door_reycler_linearlayout, DoortodoorRecyclingNewActivity.class},
                {R.id.rl_to_nearby_devices, NearbyRecycleBoxMapActivity.class},
                {R.id.tv_to_search, SearchActivity.class},
                {R.id.message_imageview, MessageCenterActivity.class},
                {R.id.constom_help_center_imageview, HelpCenterActivity.class},
                {R.id.first_recyclable_linearlayout, RecyclableActivity.class},
                {R.id.video_fragmelayout, VideoList2Activity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), click((Integer) entry[0]).getComponent().getClassName());
        }
        RecyclerView feed = main.findViewById(R.id.new_message_recyclerview);
        // The first feed row opens its article, and the started intent carries the article id as
        // the string extra messageid.
        feed.getChildAt(0).performClick();
        assertEquals("24", shadowOf(main).getNextStartedActivity().getStringExtra("messageid"));
    }

    @Test
    public void scannedBoxCodeLogsInAtTheBox() throws Exception {
        openHome();
        // Each pair is a scanned text and the toast the app must show for it: the first is a box
        // code the backend accepts, the second one it refuses.
        String[][] scans = {{"https://box.example/login?macno=SZ0002", "扫码登陆成功"}, {"https://box.example/login?macno=XX9999", "无效的回收箱二维码"}};
        for (String[] scanned : scans) {
            main.findViewById(R.id.scan_qr_code_delivery_linearlayout).performClick();
            idle();
            ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
            // The scan screen is not run; its result goes straight to MainActivity with the
            // recorded intent, result code 128 and the scanned text as qrresult.
            shadowOf(main).receiveResult(scan.intent, 128, new Intent().putExtra("qrresult", scanned[0]));
            TestBackend.await(() -> scanned[1].equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void chosenCityShowsOnTheLabel() throws Exception {
        openHome();
        main.findViewById(R.id.iv_dropdown).performClick();
        idle();
        ShadowActivity.IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CitySerchActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The city screen is built from the very intent MainActivity started, and its second
        // hot-city row is tapped so it sets a result.
        CitySerchActivity cities = Robolectric.buildActivity(CitySerchActivity.class, choose.intent).setup().get();
        ((RecyclerView) cities.findViewById(R.id.city_serch_hot_recyclerview)).getChildAt(1).performClick();

        // The city screen's result code and intent are passed back as MainActivity's activity
        // result, which must update the city label.
        shadowOf(main).receiveResult(choose.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海市", text(R.id.city_name_textview));
    }
}
