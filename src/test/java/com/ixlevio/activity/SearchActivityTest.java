/*
 * Drives the search screens under Robolectric against the TestBackend rule, with one user logged
 * in before each test. The search helper types a keyword, fires the keyboard's search action,
 * checks the keyword extra on the intent that was started, and builds SearchResultActivity from
 * that same intent. Each result screen therefore receives exactly what the search screen produced.
 * Lists are read only after awaitRows has seen the adapter reach the wanted size and the main
 * looper has been idled, so the rows exist as child views.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching the articles: keywords, results, history and its clearing. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * JUnit runs this inside the rule's setup, so the backend is ready when the login happens and
     * each test starts signed in.
     */
    @Before
    public void login() {
        server.loginAs("13800000005");
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including layout and posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wait is on the adapter's item count, which can be reached before any row view exists;
     * the idle afterwards lays the rows out for getChildAt. A count of 0 is how a cleared list is
     * awaited.
     */
    private static RecyclerView awaitRows(RecyclerView list, int count) {
        TestBackend.await(() -> list.getAdapter().getItemCount() == count);
        idle();
        return list;
    }

    /**
     * The row is a child index among laid-out views, so it only works for rows already on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static SearchResultActivity search(String keyword) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText(keyword);
        // Simulates pressing the search key, which is what makes the search screen start the
        // result screen.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Takes the intent off the shadow's queue, so a later call sees only what is started
        // afterwards.
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(keyword, results.getStringExtra("keyword"));
        return Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
    }

    @Test
    public void searchOpensAnArticleAndKeepsTheKeywordUntilCleared() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Hot keywords come from the backend; the test waits for all 6 before reading the first.
        RecyclerView hot = awaitRows(search.findViewById(R.id.rv_hot_keywords), 6);
        assertEquals("垃圾分类", text(hot, 0, R.id.tv_content));

        SearchResultActivity results = search("电池");
        // Clicking the single result row should start the article details screen with its id as
        // the messageid extra.
        awaitRows(results.findViewById(R.id.rv_news), 1).getChildAt(0).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(InformationdetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("messageid"));

        // A new search screen shows the earlier keyword as history, which shows the keyword
        // outlived the previous instance.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = awaitRows(search.findViewById(R.id.rv_history_keywords), 1);
        assertEquals("电池", text(history, 0, R.id.tv_content));
        search.findViewById(R.id.iv_history_keywords_delete).performClick();
        // The deletion is awaited through its success toast, then the history list is awaited down
        // to zero rows.
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitRows(history, 0);
    }

    @Test
    public void emptyKeywordIsRefusedAndNoResultShowsTheEmptyView() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        // Fired with the field left empty: a toast refuses it and no activity is started.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        SearchResultActivity results = search("火星");
        RecyclerView list = results.findViewById(R.id.rv_news);
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read.
        boolean[] answered = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        // a pull to refresh asks again, so an answer comes after the observer is in place
        View refresh = results.findViewById(R.id.refreshLayout);
        // A down, a 200-pixel drag and an up on the refresh layout make up the pull gesture that
        // triggers a new request.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 210, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 210, 0));
        TestBackend.await(() -> answered[0]);
        // With no match, the empty view replaces the list rather than showing an empty list.
        assertEquals(View.VISIBLE, results.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
