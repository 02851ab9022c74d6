/*
 * Adds two deliveries to a backend user, opens the credit history from a plain intent and checks
 * the order of its rows and their scores.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.Delivery;
import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me → credit → MyCreditDataActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyCreditDataActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void creditHistoryListsEachDeliveryNewestFirst() {
        User user = server.loginAs("13800000028");
        // The deliveries are added directly in the backend, and the later one is listed first.
        user.deliveries.add(new Delivery(3, "纸类", "", 4, 1.2, "B001"));
        user.deliveries.add(new Delivery(5, "塑料", "", 2, 0.6, "B001"));
        MyCreditDataActivity screen = Robolectric.buildActivity(MyCreditDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCreditDataActivity.class)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        // The list ends up with three rows: the two deliveries plus one more that the test does
        // not add, which shows +100 in last place.
        TestBackend.await(() -> rows.getChildCount() == 3);
        assertEquals("按时投递：塑料", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_score)).getText().toString());
        assertEquals("+100", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_score)).getText().toString());
    }
}
