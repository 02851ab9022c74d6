/*
 * Checks the message centre after one booked pickup that the backend accepts at once. The list
 * shows the two notices newest first, and tapping the older one opens its full text on the detail
 * screen.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;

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

/** The message centre: the notices of the user's pickup orders, newest first, and one in full. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void noticesOfAnOrderOpenInFull() {
        User user = server.loginAs("13800000041");
        // An accept delay of 0 makes the backend accept the booking at once, which adds the second
        // notice.
        server.backend.orders.acceptSeconds = 0;
        // book, from DoorToDoorScreens, places a pickup order for the user in the backend.
        book(server, user);
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestBackend.await(() -> rows(messages, R.id.message_center_recyclerview) == 2);
        RecyclerView list = messages.findViewById(R.id.message_center_recyclerview);
        // The acceptance notice came last, so it sits above the booking notice.
        assertEquals("回收员已接单", ((TextView) list.getChildAt(0).findViewById(R.id.message_detials_textview)).getText().toString());
        assertEquals("预约成功", ((TextView) list.getChildAt(1).findViewById(R.id.message_detials_textview)).getText().toString());

        // The older notice is opened, and its detail text loads asynchronously.
        list.getChildAt(1).performClick();
        MessageDetialActivity detail = next(messages, MessageDetialActivity.class);
        TestBackend.await(() -> ((TextView) detail.findViewById(R.id.tv_detail)).length() > 0);
        assertEquals("您预约的2030年05月02日 11:00-13:00订单,预约成功，等待回收员接单",
                ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
    }
}
