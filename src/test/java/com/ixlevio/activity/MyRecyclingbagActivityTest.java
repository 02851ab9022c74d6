/*
 * Fills a user's recycling bag through box deliveries made by ScanActivityTest's helpers, then
 * opens the bag screen from its intent. firstRow waits until a page's list holds the expected
 * number of rows and reads the two texts of the first row. The test checks the newest entry on the
 * all-kinds page, then switches tabs and checks that each kind's page shows only its own delivery.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyRecyclingbagActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Set by the test before firstRow reads from it.
     */
    private MyRecyclingbagActivity bag;

    /** The page's list once it shows the rows, and the texts of its first row. */
    private String[] firstRow(int listId, int rows, int nameId, int numberId) {
        // The page's list may not exist yet or may have no adapter, so the wait also tolerates
        // nulls.
        TestBackend.await(() -> {
            RecyclerView list = bag.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // Running the looper lays out the rows that the adapter now holds, so child 0 exists when
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bag.findViewById(listId);
        TextView name = list.getChildAt(0).findViewById(nameId);
        TextView number = list.getChildAt(0).findViewById(numberId);
        return new String[]{name.getText().toString(), number.getText().toString()};
    }

    @Test
    public void bagListsWhatTheBoxesReportedByKind() throws IOException {
        User user = server.loginAs("13800000017");
        // The user logs in to box SZ0001 by QR code, then delivers three times; the arguments'
        // meaning is defined in ScanActivityTest.boxDelivers.
        ScanActivityTest.qrcoeLogin("macno=SZ0001");
        ScanActivityTest.boxDelivers(server, "SZ0001", 5, 3);
        ScanActivityTest.boxDelivers(server, "SZ0001", 3, 2);
        ScanActivityTest.boxDelivers(server, "SZ0001", 8, 1);
        // The three deliveries together credit 30 + 40 + 10 = 80 points.
        assertEquals(30 + 40 + 10, user.score);

        // nothing in the app starts it: it runs from its intent
        bag = Robolectric.buildActivity(MyRecyclingbagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecyclingbagActivity.class)).setup().get();
        // The all-kinds page lists the three deliveries, and the last one, shown first, carries
        // the box number.
        String[] newest = firstRow(R.id.recycling_fragment_recyclerview, 3, R.id.recycling_name_textview, R.id.recycling_number_texview);
        assertEquals("其他可回收物", newest[0]);
        assertEquals("编号:SZ0001", newest[1]);

        // Each tab shows a page holding only that kind's single delivery.
        bag.findViewById(R.id.plastic_relativelayout).performClick();
        assertEquals("塑料", firstRow(R.id.plastic_recyclerview_layout, 1, R.id.plastic_recycling_name_textview, R.id.plastic_recycling_number_texview)[0]);

        // Runs the looper after the first tab switch, before clicking the next tab.
        shadowOf(Looper.getMainLooper()).idle();
        bag.findViewById(R.id.recyclable_linearlayout).performClick();
        assertEquals("其他可回收物", firstRow(R.id.recyclable_waster_recyclerview, 1, R.id.recyclable_recycling_name_textview, R.id.recyclable_recycling_number_texview)[0]);
    }
}
