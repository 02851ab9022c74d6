/*
 * Drives the VIP service screens: the membership list, bookings for litter pickup, repair and
 * housekeeping, their payment screen, and the order lists. Screen stepping uses the statically
 * imported DoorToDoorScreens helpers (click, clickInDialog, next, type, rows, address,
 * returnResult). member creates a membership through the app's own MainHttp call and then marks
 * its pay log paid directly on the backend's User. openAsMember logs in, makes the membership and
 * gives an address before opening the services screen from the VIP tab, so the data exists before
 * any screen loads it. order books orders straight on the backend, letting the list test start
 * with known rows and statuses.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Order;
import backend.User;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.main.MainActivity;
import com.ixlevio.main.frament.VIPFriendFragmentTest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The VIP services behind the VIP tab's 我的会员服务: the bought memberships, booking litter pickup,
 * repair and housekeeping (the last two paid per booking), and their orders. A booking needs a
 * paid membership; nothing pays outside tests, so these tests pay the membership's pay log.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPservicefutureActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Set by openServices; tests that build their user differently still open the screen through
     * it.
     */
    private MainActivity main;
    private User user;

    /** A gold year membership for 广东省深圳市福田区, bought by the app's call and paid by the test. */
    private static void member(User user) {
        // blockingFirst waits for the reply, so the membership exists when memberships.get(0) is
        // read.
        MainHttp.get().submitVIPOrder("11", "440000", "440300", "440304").blockingFirst();
        user.memberships.get(0).paylog.paid = true;
    }

    /**
     * Opens the VIP tab, clicks the services entry on MainActivity and follows the screen it
     * starts.
     */
    private VIPservicefutureActivity openServices() throws Exception {
        main = VIPFriendFragmentTest.openVipTab();
        click(main, R.id.vip_service_textview);
        return next(main, VIPservicefutureActivity.class);
    }

    /** A member with a contact address opens 我的会员服务. */
    private VIPservicefutureActivity openAsMember(String mobile) throws Exception {
        user = server.loginAs(mobile);
        member(user);
        address(user);
        return openServices();
    }

    /** 预约服务 or 订单, then the service of the dialog (its first one unless another is given). */
    private static void choose(VIPservicefutureActivity services, int entry, int... service) {
        click(services, entry);
        for (int id : service) {
            clickInDialog(id);
        }
        clickInDialog(R.id.sure_choose_vip_service_dialog_textview);
    }

    private static void chooseFirstItemAndTime(FillTheAppointmentActivity booking) {
        click(booking, R.id.add_recycler_goods_linearlayout);
        // The item list comes from the server, so its one entry is awaited before the item dialog
        // is confirmed.
        TestBackend.await(() -> booking.sizeAdapter.getData().size() == 1);
        clickInDialog(R.id.sure_choose_type_dialog_textview);
        click(booking, R.id.appoint_time_relativelayout);
        // The time picker is submitted with whatever it preselects, which is enough to pass the
        // time check.
        clickInDialog(R.id.pickerview_submit);
        type(booking, R.id.comments_edittet, "请下午来");
    }

    private static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        // peek leaves the intent queued for next. The wait is needed because the next screen is
        // only started after a server reply.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(Activity list, int id) {
        // Every order list shown here keeps its rows in rv_news; the first row is read.
        return ((RecyclerView) list.findViewById(R.id.rv_news)).getChildAt(0).findViewById(id);
    }

    private Order order(User user, String type, String title) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("tag", "一次");
        item.put("price", "0");
        // Books directly on the backend with a fixed slot and comment, the user's address, and a
        // single item priced "0". The returned Order lets a test change its status before any
        // screen reads it.
        return server.backend.orders.book(user, type, "2030年05月02日 11:00-13:00", "请下午来", 0, 0, address(user), List.of(item));
    }

    @Test
    public void litterPickupIsBookedByAMember() throws Exception {
        VIPservicefutureActivity services = openAsMember("13800000041");
        // One row: the single membership member() created.
        TestBackend.await(() -> rows(services, R.id.vip_service_recycler) == 1);
        assertEquals("黄金会员", text(services, R.id.vip_list_gold_type_textview));
        assertEquals("广东省深圳市福田区", text(services, R.id.vip_list_address_textview));

        choose(services, R.id.tv_to_order);
        FillTheAppointmentActivity booking = next(services, FillTheAppointmentActivity.class);
        // The litter-pickup booking screen carries type "2", and the stored order keeps it. It
        // gets no pay log, since this booking is not paid.
        assertEquals("2", booking.type);
        chooseFirstItemAndTime(booking);
        click(booking, R.id.fill_make_appointment_now_btn);
        TestBackend.await(booking::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        Order order = server.backend.orders.of(user).get(0);
        assertEquals("2", order.type);
        assertEquals("纸板箱", order.items.get(0).get("title"));
        assertNull(order.paylog);
    }

    @Test
    public void repairIsBookedThenPaidByWechat() throws Exception {
        VIPservicefutureActivity services = openAsMember("13800000042");
        server.backend.orders.acceptSeconds = 0;
        choose(services, R.id.tv_to_order, R.id.doot_to_door_repair_btn);
        FillTheAppointmentActivity booking = next(services, FillTheAppointmentActivity.class);
        chooseFirstItemAndTime(booking);
        click(booking, R.id.fill_make_appointment_now_btn);
        VIPjiazhengFillAppointActiivty pay = awaitNext(booking, VIPjiazhengFillAppointActiivty.class);
        // The repair booking moves to the payment screen with a total of 80, which the pay log
        // later records.
        assertEquals("合计：￥80元", text(pay, R.id.heji_cost_money_jiazheng_service_textview));
        assertEquals(1, rows(pay, R.id.items_recovered_at_home_recyclerview));
        // the binding's click of the time row is the numeric @OnClick(2131230842): the id is pinned
        assertEquals(2131230842, R.id.appoint_time_jiazheng_service_relativelayout);
        click(pay, R.id.appoint_time_jiazheng_service_relativelayout);

        // Captures the payment requests the app hands to the WeChat SDK, so the test can see the
        // prepay id without paying.
        List<BaseReq> wechat = VIPFriendFragmentTest.recordWechat();
        click(pay, R.id.jzfw_fill_make_appointment_now_btn);
        TestBackend.await(() -> wechat.size() == 1);
        Order order = server.backend.orders.of(user).get(0);
        assertEquals("3", order.type);
        assertEquals(80, order.paylog.money, 0.001);
        // The prepay id the backend gave is "wx" followed by the pay log id. The order stays
        // unpaid with status 0, since no payment result comes back.
        assertEquals("wx" + order.paylog.id, ((PayReq) wechat.get(0)).prepayId);
        assertFalse(order.paylog.paid);
        assertEquals(0, order.status);
    }

    @Test
    public void housekeepingIsBookedThenPaidByAlipayEndingUnpaid() throws Exception {
        // No address is given here, so the booking screen's address form has to supply one.
        user = server.loginAs("13800000043");
        member(user);
        VIPservicefutureActivity services = openServices();
        choose(services, R.id.tv_to_order, R.id.jiazheng_service_btn);
        BookingfordomesticserviceActivity booking = next(services, BookingfordomesticserviceActivity.class);
        // the member gives the contact address on the booking screen
        click(booking, R.id.address_relativelayout);
        AddressChooseActivity form = next(booking, AddressChooseActivity.class);
        type(form, R.id.contact_name_edittext, "张三");
        click(form, R.id.save_address_btn);
        TestBackend.await(form::isFinishing);
        // Passes the saved address back to the booking screen as its activity result.
        returnResult(booking, form);
        TestBackend.settle();
        assertEquals("张三", text(booking, R.id.booking_appoint_name_textview));
        click(booking, R.id.make_an_appointment_right_away_btn);
        // Booking without a time is refused with a toast before any request is sent.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        click(booking, R.id.choose_appoint_time_relativelayout);
        clickInDialog(R.id.pickerview_submit);
        // The 3 typed here comes back on the payment screen as the service time, and with the
        // total of 150 that the pay log also records.
        type(booking, R.id.special_requirements_can_be_described_textview_service, "3");
        type(booking, R.id.special_requirements_can_be_described_textview, "擦窗户");
        click(booking, R.id.make_an_appointment_right_away_btn);
        VIPjiazhengFillAppointActiivty pay = awaitNext(booking, VIPjiazhengFillAppointActiivty.class);
        assertEquals("服务时间:3小时", text(pay, R.id.gongnengji_detial_textview));
        assertEquals("￥150元", text(pay, R.id.gongnengji_detial_textview_tow));
        assertEquals("擦窗户", text(pay, R.id.comments_edittet));

        // Alipay is selected before paying. The flow ends in the cancel toast, leaving the pay log
        // unpaid.
        click(pay, R.id.jzfw_alipay_relativelayout);
        click(pay, R.id.jzfw_fill_make_appointment_now_btn);
        TestBackend.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Order order = server.backend.orders.of(user).get(0);
        assertEquals("4", order.type);
        assertEquals(150, order.paylog.money, 0.001);
        assertFalse(order.paylog.paid);
    }

    @Test
    public void bookingNeedsATimeAndAMembership() throws Exception {
        user = server.loginAs("13800000044");
        // No member call here: the user has an address but no membership, so the services list
        // shows its no-data view.
        address(user);
        VIPservicefutureActivity services = openServices();
        TestBackend.await(() -> services.findViewById(R.id.no_data_relativelayout).getVisibility() == View.VISIBLE);
        choose(services, R.id.tv_to_order);
        FillTheAppointmentActivity booking = next(services, FillTheAppointmentActivity.class);
        // The time is checked on the screen first; the membership is checked only after the
        // booking is sent, through the server's refusal toast.
        click(booking, R.id.fill_make_appointment_now_btn);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        chooseFirstItemAndTime(booking);
        click(booking, R.id.fill_make_appointment_now_btn);
        TestBackend.await(() -> "请先开通会员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(booking.isFinishing());
        assertTrue(server.backend.orders.of(user).isEmpty());
    }

    @Test
    public void vipOrdersAreListedCancelledRatedAndRebooked() throws Exception {
        user = server.loginAs("13800000045");
        member(user);
        Order litter = order(user, "2", "纸板箱");
        Order repair = order(user, "3", "门锁更换");
        // The housekeeping order is given status 2, shown below as 已完成, so its list offers
        // evaluation.
        order(user, "4", "家政服务").status = 2;
        VIPservicefutureActivity services = openServices();

        choose(services, R.id.vip_order_textview);
        OrdersForDropLitterActivity litterOrders = next(services, OrdersForDropLitterActivity.class);
        TestBackend.await(() -> rows(litterOrders, R.id.rv_news) == 1);
        assertEquals("待接单", ((TextView) row(litterOrders, R.id.order_status_textview)).getText().toString());
        // Cancelling needs the confirm dialog. The row's status text is awaited, then the backend
        // order shows status -1.
        row(litterOrders, R.id.cancle_order_btn).performClick();
        clickInDialog(R.id.btnDetermine);
        TestBackend.await(() -> "已取消".equals(((TextView) row(litterOrders, R.id.order_status_textview)).getText().toString()));
        assertEquals(-1, litter.status);
        // Booking again from a litter order opens the recycling form with type "2".
        row(litterOrders, R.id.order_again_btn).performClick();
        assertEquals("2", next(litterOrders, FillTheAppointmentActivity.class).type);

        choose(services, R.id.vip_order_textview, R.id.doot_to_door_repair_btn);
        OrdersForRepairActivity repairOrders = next(services, OrdersForRepairActivity.class);
        TestBackend.await(() -> rows(repairOrders, R.id.rv_news) == 1);
        // Clicking the status text opens the order's details, carrying the repair order's id as
        // the orderid extra.
        row(repairOrders, R.id.order_status_textview).performClick();
        OrderDetialsActivity detail = next(repairOrders, OrderDetialsActivity.class);
        assertEquals(repair.id + "", detail.getIntent().getStringExtra("orderid"));
        TestBackend.await(() -> rows(detail, R.id.recycler_order_list_recyclerview) == 1);

        choose(services, R.id.vip_order_textview, R.id.jiazheng_service_btn);
        OrdersForHouseKeepingActivity houseOrders = next(services, OrdersForHouseKeepingActivity.class);
        TestBackend.await(() -> rows(houseOrders, R.id.rv_news) == 1);
        assertEquals("已完成", ((TextView) row(houseOrders, R.id.order_status_textview)).getText().toString());
        row(houseOrders, R.id.evaluate_btn).performClick();
        assertTrue(next(houseOrders, EvaluateActivity.class).getIntent().hasExtra("orderid"));

        // a housekeeping rebook on the recycling form is refused: housekeeping is paid by the hour
        row(houseOrders, R.id.order_again_btn).performClick();
        FillTheAppointmentActivity rebook = next(houseOrders, FillTheAppointmentActivity.class);
        chooseFirstItemAndTime(rebook);
        click(rebook, R.id.fill_make_appointment_now_btn);
        TestBackend.await(() -> "家政服务请在预约服务中选择家政".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rebook.isFinishing());
        // No housekeeping order was added: the only type "4" order is still the completed one.
        assertTrue(server.backend.orders.of(user).stream().noneMatch(order -> order.type.equals("4") && order.status != 2));
    }
}
