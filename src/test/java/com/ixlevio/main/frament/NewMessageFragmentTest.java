/*
 * Drives the News tab of a logged-in MainActivity. openNewsTab launches the app, taps the tab
 * bar's second slot and keeps the NewMessageFragment, whose child fragments are the category pages
 * that page looks up. Lists are read only after awaitRows sees the expected row count and idles
 * the looper. drag feeds a down, a move and an up touch to the refresh layout to load more or to
 * refresh. awaitRows and drag are package-visible, and FirstPageFragmentTest calls them for the
 * Home feed.
 */
package com.ixlevio.main.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.User;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.activity.InformationdetailsActivity;
import com.ixlevio.main.MainActivity;
import com.ixlevio.main.zixunfragment.EnvironmentalprotectionTrendsFragment;
import com.ixlevio.main.zixunfragment.EnvironmentalprotectioncasesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The News tab of MainActivity: the newest articles, the category pages, reading and sharing. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageFragmentTest {

    @Rule
    public TestBackend server = new TestBackend();

    private User user;
    private MainActivity main;
    private NewMessageFragment news;

    /** Starts the app logged in and touches the bar's second tab. */
    private void openNewsTab() throws Exception {
        user = server.loginAs("13800000004");
        main = (MainActivity) AppStart.launch();
        View bar = main.findViewById(R.id.nav_foot_view);
        // 1.5/4 of the width is the middle of the second of four slots, for example x = 150 on a
        // 400-pixel bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 1.5f / 4, bar.getHeight() / 2f, 0));
        idle();
        // All fragments are scanned, and the last NewMessageFragment found is the one kept.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewMessageFragment) {
                news = (NewMessageFragment) tab;
            }
        }
        assertTrue(news.isVisible());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView page(Class<? extends Fragment> type) {
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                // Every category page holds its list under the same id, so the page is told apart
                // by fragment type.
                return page.getView().findViewById(R.id.rv_news);
            }
        }
        throw new AssertionError("no page " + type);
    }

    static RecyclerView awaitRows(RecyclerView list, int count) {
        TestBackend.await(() -> list.getAdapter().getItemCount() == count);
        // The idle lets the list lay out rows for the new count, so getChildAt works right after.
        idle();
        return list;
    }

    private static String title(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A drag on the refresh layout: down pulls to refresh, up loads more. */
    static void drag(View layout, float dy) {
        // All three events share a down time of 0, fall at 0, 10 and 20 ms, and start from the
        // layout's centre; a negative dy moves the finger up to load more, and a positive one
        // pulls down to refresh.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void newsTabShowsTheNewestArticlesAndEachCategory() throws Exception {
        openNewsTab();
        RecyclerView newest = awaitRows(main.findViewById(R.id.product_fragment_recyclerview), 20);
        assertEquals("河道清洁志愿活动", title(newest, 0, R.id.product_item_title_textview));

        main.findViewById(R.id.env_protection_trends_linearlayout).performClick();
        idle();
        // Tapping the trends entry moves the pager to index 2, whose page must then hold eight
        // rows.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.new_message_viewpager)).getCurrentItem());
        RecyclerView trends = awaitRows(page(EnvironmentalprotectionTrendsFragment.class), 8);
        assertEquals("绿色家庭评选结果", title(trends, 0, R.id.new_message_title_tv));
    }

    @Test
    public void newestPagesAppendOnLoadMoreAndRefreshReplaces() throws Exception {
        openNewsTab();
        RecyclerView newest = awaitRows(main.findViewById(R.id.product_fragment_recyclerview), 20);
        View refresh = news.getView().findViewById(R.id.refreshLayout);

        // Scrolling to the last of the twenty rows puts the list at its end, where the upward drag
        // loads the next page and raises the count to twenty-four.
        newest.scrollToPosition(19);
        idle();
        drag(refresh, -200);
        awaitRows(newest, 24);
        newest.scrollToPosition(23);
        idle();
        // After scrolling to row 23, the last child on screen is the twenty-fourth article.
        assertEquals("垃圾分类从家庭做起", title(newest, newest.getChildCount() - 1, R.id.product_item_title_textview));

        newest.scrollToPosition(0);
        idle();
        drag(refresh, 200);
        // Pulling down from the top replaces the list with the first page, back to twenty rows
        // with the same first title.
        awaitRows(newest, 20);
        assertEquals("河道清洁志愿活动", title(newest, 0, R.id.product_item_title_textview));

        // with the server gone a refresh fails, and its indicator stops, so another can start
        server.backend.stop();
        drag(refresh, 200);
        // autoRefresh returns false while the layout will not start another refresh; the wait then
        // calls it again and again, each call trying to start one, until a call is accepted.
        assertFalse(((SmartRefreshLayout) refresh).autoRefresh());
        TestBackend.await(((SmartRefreshLayout) refresh)::autoRefresh);
    }

    @Test
    public void readAnArticleOfAPageAndShareIt() throws Exception {
        openNewsTab();
        main.findViewById(R.id.env_protection_cases_linearlayout).performClick();
        idle();
        awaitRows(page(EnvironmentalprotectioncasesFragment.class), 8).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationdetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("24", open.getStringExtra("messageid"));

        InformationdetailsActivity details = Robolectric.buildActivity(InformationdetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_titve);
        TestBackend.await(() -> "河道清洁志愿活动".equals(title.getText().toString()));
        WebView page = details.findViewById(R.id.information_webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("志愿者每月清理一次河道垃圾"));

        details.findViewById(R.id.shared_textview).performClick();
        // A one-slot array carries the started intent out of the lambda, because locals captured
        // by a lambda must be effectively final.
        Intent[] chooser = new Intent[1];
        TestBackend.await(() -> (chooser[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the logged-in user's invite code as invite_code.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("invite_code=" + user.inviteCode));
    }
}
