/*
 * Logs in a test user against TestBackend, opens the gift certificate screen and checks the
 * not-used, used and expired tabs in turn. Each tab has its own RecyclerView, so the test looks
 * each one up again after clicking the tab's header and then waits for its rows to load.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.FriendsActivityTest.click;
import static com.ixlevio.activity.FriendsActivityTest.open;
import static com.ixlevio.activity.FriendsActivityTest.row;
import static com.ixlevio.activity.FriendsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MygiftCertificateActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void eachPageListsItsCertificates() {
        server.loginAs("13800000095");
        MygiftCertificateActivity screen = open(MygiftCertificateActivity.class);
        RecyclerView notUsed = screen.findViewById(R.id.not_userd_item_recyclerview);
        // Waiting for row 1 rather than row 0 means both rows are bound before the first row's
        // text and the count of two are checked.
        TestBackend.await(() -> row(notUsed, 1) != null);
        assertEquals("环保金：20", text(row(notUsed, 0), R.id.environmental_protection_fund_textview));
        assertEquals(2, notUsed.getAdapter().getItemCount());

        // Clicking the used tab's header is what switches pages; the used list is then found by
        // its own id, not reused from the not-used one.
        click(screen.findViewById(R.id.userd_linearlayout));
        RecyclerView used = screen.findViewById(R.id.userd_item_recyclerview);
        TestBackend.await(() -> row(used, 0) != null);
        assertEquals("环保金：5", text(row(used, 0), R.id.userd_environmental_protection_fund_textview));

        click(screen.findViewById(R.id.expired_linerlayout));
        RecyclerView expired = screen.findViewById(R.id.expired_fragment_recyclerview);
        TestBackend.await(() -> row(expired, 0) != null);
        assertEquals("环保金：15", text(row(expired, 0), R.id.expired_environmental_protection_fund_textview));
        // Only the label's prefix is checked, because the date after it comes from the backend's
        // data.
        assertTrue(text(row(expired, 0), R.id.expired_effective_date_textview).startsWith("有效日期："));
        assertEquals(1, expired.getAdapter().getItemCount());
    }
}
