/*
 * Drives the door-to-door booking screen under Robolectric against the backend that the
 * TestBackend rule serves. openBooking starts the price list and waits for its five category rows.
 * It then follows the appointment button into the booking screen and keeps the price list in
 * `prices`, so a test can go on from it once the booking has finished. chooseFirstItemAndTime
 * fills in the item and the time that a booking needs. The tests then check one of three things:
 * the stored and listed order, the order in which the screen asks for missing input, or an address
 * that the address form hands back through its result intent.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.Order;
import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking a door-to-door pickup: Home's tile → the price list → 立即预约. */
@RunWith(RobolectricTestRunner.class)
public class FillTheAppointmentActivityTest {

    /**
     * Gives the tests loginAs, await and settle, and the backend whose orders the assertions read
     * directly.
     */
    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Set by openBooking and still alive after the booking screen finishes, which lets
     * bookingIsStoredAndListed reach the order list through its my-order button.
     */
    private DoortodoorRecyclingNewActivity prices;

    private FillTheAppointmentActivity openBooking() {
        prices = Robolectric.buildActivity(DoortodoorRecyclingNewActivity.class).setup().get();
        // The appointment button is clicked only after the category list has loaded from the
        // backend; the backend serves five categories here.
        TestBackend.await(() -> rows(prices, R.id.rv_cates) == 5);
        click(prices, R.id.make_appointment_now_btn);
        return next(prices, FillTheAppointmentActivity.class);
    }

    private void chooseFirstItemAndTime(FillTheAppointmentActivity booking) {
        click(booking, R.id.add_recycler_goods_linearlayout);
        // The item dialog fills its list asynchronously, so confirming before sizeAdapter holds
        // its single item would choose nothing.
        TestBackend.await(() -> booking.sizeAdapter.getData().size() == 1);
        // Confirms the first item, then opens the time picker and submits its default selection
        // without changing it.
        clickInDialog(R.id.sure_choose_type_dialog_textview);
        click(booking, R.id.appoint_time_relativelayout);
        clickInDialog(R.id.pickerview_submit);
    }

    @Test
    public void bookingIsStoredAndListed() {
        User user = server.loginAs("13800000011");
        // Saving an address for the user first lets the booking screen fill its contact fields,
        // which arrive asynchronously and are awaited on the next line.
        address(user);
        FillTheAppointmentActivity booking = openBooking();
        TestBackend.await(() -> "张三".equals(((TextView) booking.findViewById(R.id.appoint_name_textview)).getText().toString()));
        assertEquals("广东省深圳市福田区福中三路1号", ((TextView) booking.findViewById(R.id.contact_dital_address_texview)).getText().toString());

        chooseFirstItemAndTime(booking);
        // One row in the items list shows that the item chosen in the dialog reached the booking.
        assertEquals(1, rows(booking, R.id.items_recovered_at_home_recyclerview));
        type(booking, R.id.comments_edittet, "请下午来");
        click(booking, R.id.fill_make_appointment_now_btn);
        // The submission goes through the backend, so the screen finishing is what marks success
        // before the toast is read.
        TestBackend.await(booking::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // Reads the user's first stored order from the backend and checks its type, its status of
        // 0, its item title and the memo typed above.
        Order order = server.backend.orders.of(user).get(0);
        assertEquals("1", order.type);
        assertEquals(0, order.status);
        assertEquals("纸板箱", order.items.get(0).get("title"));
        assertEquals("请下午来", order.memo);
        // The price list is still running, so its order button opens the list of this user's
        // pickups.
        click(prices, R.id.my_order_btn);
        DoorTodoorOrderActivity orders = next(prices, DoorTodoorOrderActivity.class);
        TestBackend.await(() -> rows(orders, R.id.rv_news) == 1);
        assertEquals("纸板箱", ((TextView) orders.findViewById(R.id.order_name_textview)).getText().toString());
        assertEquals("待接单", ((TextView) orders.findViewById(R.id.order_status_textview)).getText().toString());
    }

    @Test
    public void bookingNeedsTimeMemoItemAndAddress() {
        // This user has no saved address, so once time, memo and item are filled in, the last
        // check still fails on the address.
        User user = server.loginAs("13800000012");
        FillTheAppointmentActivity booking = openBooking();
        // Each submit shows only the first missing field, in the order time, memo, item, address.
        // The first two messages are asserted at once, while the last two are awaited.
        click(booking, R.id.fill_make_appointment_now_btn);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        click(booking, R.id.appoint_time_relativelayout);
        clickInDialog(R.id.pickerview_submit);
        click(booking, R.id.fill_make_appointment_now_btn);
        assertEquals("请输入留言备注", ShadowToast.getTextOfLatestToast());

        type(booking, R.id.comments_edittet, "请下午来");
        click(booking, R.id.fill_make_appointment_now_btn);
        TestBackend.await(() -> "请添加回收物品".equals(ShadowToast.getTextOfLatestToast()));
        chooseFirstItemAndTime(booking);
        click(booking, R.id.fill_make_appointment_now_btn);
        TestBackend.await(() -> "请先填写联系地址".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the backend stores no order when any check fails.
        assertTrue(!booking.isFinishing());
        assertTrue(server.backend.orders.of(user).isEmpty());
    }

    @Test
    public void savedAddressComesBackIntoBooking() {
        server.loginAs("13800000013");
        FillTheAppointmentActivity booking = openBooking();
        click(booking, R.id.address_relativelayout);
        AddressChooseActivity form = next(booking, AddressChooseActivity.class);
        TestBackend.settle(); // the form fills itself from the saved address first
        type(form, R.id.contact_name_edittext, "李四");
        type(form, R.id.telephone_num_edittext, "13900000000");
        type(form, R.id.detailed_address_edittext, "深南大道");
        type(form, R.id.house_number_edittext, "8栋");
        // The region picker appears only after a delay, so the test waits for its dialog to be
        // showing before submitting its default region.
        click(form, R.id.rl_choose_textview);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(R.id.pickerview_submit);
        assertEquals("广东省深圳市福田区", ((TextView) form.findViewById(R.id.address_input_edittext)).getText().toString());
        click(form, R.id.save_address_btn);
        TestBackend.await(form::isFinishing);
        // The form returns the contact through result extras under these keys, spelled as the form
        // writes them.
        assertEquals("李四", shadowOf(form).getResultIntent().getStringExtra("conatctname"));
        assertEquals("8栋", shadowOf(form).getResultIntent().getStringExtra("doornum"));

        // returnResult hands the form's result back to the booking screen, which then shows the
        // new contact.
        returnResult(booking, form);
        TestBackend.await(() -> "李四".equals(((TextView) booking.findViewById(R.id.appoint_name_textview)).getText().toString()));
        assertEquals("13900000000", ((TextView) booking.findViewById(R.id.contact_telephone_texview)).getText().toString());
        // The detailed address is the picker's region, followed by the street typed in and then
        // the house number, with no separators between them.
        assertEquals("广东省深圳市福田区深南大道8栋", ((TextView) booking.findViewById(R.id.contact_dital_address_texview)).getText().toString());
    }
}
