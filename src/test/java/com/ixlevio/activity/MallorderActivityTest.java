/*
 * Covers the mall order list and order details. shippedOrder creates a paid order in the backend
 * that the seller ships at once. list waits for a fragment's view and its rows, and detail opens
 * an order's page from its id. The test finds the order among all orders, opens it, confirms
 * receipt and then finds it again under the completed tab.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static com.ixlevio.activity.MallGoodsDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.MallApi;
import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall orders behind Me's 商城订单 row: the pages by status, an order's details, confirming its receipt. */
@RunWith(RobolectricTestRunner.class)
public class MallorderActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /** Two bags ordered, paid through WeChat (as only a test can) and shipped by the seller at once. */
    private MallApi.MallOrder shippedOrder(User user) {
        // Setting shipSeconds to 0 makes the backend ship without delay, and marking the pay log
        // as paid stands in for a WeChat payment that the test device cannot make.
        address(user);
        server.backend.mall.shipSeconds = 0;
        MallApi.MallOrder order = server.backend.mall.order(user, 1, 2, 0);
        order.paylog.paid = true;
        return order;
    }

    private static RecyclerView list(Fragment page) {
        // A page's view exists only after its fragment is created, and its rows arrive later
        // still, so both are awaited.
        TestBackend.await(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_news);
        TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static MallOrderdetailsActivity detail(MallApi.MallOrder order) {
        // The details screen reads the order id as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderdetailsActivity.class).putExtra("orderid", "" + order.id);
        MallOrderdetailsActivity detail = Robolectric.buildActivity(MallOrderdetailsActivity.class, intent).setup().get();
        // The payment status is empty until the backend's details response arrives.
        TestBackend.await(() -> !text(detail, R.id.payment_status_textview).isEmpty());
        return detail;
    }

    @Test
    public void shippedOrderIsReceivedAndCompleted() {
        User user = server.loginAs("13800000121");
        MallApi.MallOrder order = shippedOrder(user);
        MallorderActivity orders = Robolectric.buildActivity(MallorderActivity.class).setup().get();
        View row = list(orders.allOrderFragment).getChildAt(0);
        assertEquals("待收货", text(row, R.id.pay_status_textview));
        // Two bags at 9.9 each give a total of 19.8.
        assertEquals("合计：￥19.8", text(row, R.id.total_oder_money_textview));

        row.performClick();
        MallOrderdetailsActivity detail = next(orders, MallOrderdetailsActivity.class);
        TestBackend.await(() -> text(detail, R.id.payment_status_textview).equals("待收货"));
        assertEquals("张三 13800000009", text(detail, R.id.contact_name_and_telephone_textview));
        assertEquals("￥19.8", text(detail, R.id.total_money_symbol_textview));
        // Confirming receipt finishes the details screen and sets the backend order to status 3.
        click(detail, R.id.comfirt_receipt_btn);
        TestBackend.await(detail::isFinishing);
        assertEquals(3, order.status);

        // The completed tab shows the same order once it has been received.
        click(orders, R.id.completed_linearlayout);
        assertEquals("完成", text(list(orders.completedFragment).getChildAt(0), R.id.completed_pay_status_textview));
    }
}
