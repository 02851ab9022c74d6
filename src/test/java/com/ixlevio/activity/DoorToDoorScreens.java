/*
 * Static helpers that the door-to-door tests import to act on screens and to set up backend data.
 * click and clickInDialog idle the main looper after the tap, but type does not. next and
 * returnResult each take one queued start intent from the screen that made it, so calls must
 * follow the order in which screens were started. address and book write their data straight onto
 * the backend user, without going through the app.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Address;
import backend.Order;
import backend.User;

import com.ixlevio.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps through the door-to-door screens as a user does (tests' helpers). */
final class DoorToDoorScreens {

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickInDialog(int id) {
        // Uses the dialog shown most recently, so the wanted dialog must be open and be the latest
        // when this is called.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen that `from` started last, as Android would start it (the same intent). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the screen started last is of another class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Hands the result of `finished` (started for a result by `caller`) back to the caller. */
    static void returnResult(Activity caller, Activity finished) {
        // Takes the intent that caller started for a result and delivers finished's result code
        // and data to it, as Android does on return.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        // Counts adapter items, not laid-out rows, and gives 0 before any adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static Address address(User user) {
        Address address = new Address();
        address.id = user.id;
        address.username = "张三";
        address.mobile = "13800000009";
        address.province = "广东省";
        address.city = "深圳市";
        address.area = "福田区";
        address.detail_address = "福中三路";
        address.address = "1号";
        // The address is also stored on the user, so the backend holds it as the user's address as
        // well.
        user.address = address;
        return address;
    }

    /** A pickup of one box of cardboard (8 points), booked on the backend. */
    static Order book(TestBackend server, User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type_id", 101);
        item.put("title", "纸板箱");
        item.put("tag", "10kg以内");
        item.put("price", "8");
        item.put("garbage_type", "1");
        // Each call books a new order, so the tests that need two orders call it twice.
        return server.backend.orders.book(user, "1", "2030年05月02日 11:00-13:00", "请下午来", 0, 0, address(user), List.of(item));
    }
}
