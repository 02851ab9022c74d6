/*
 * Exercises pickup orders booked straight on the backend through the app's screens: cancelling
 * from the list, the detail screen's call and start actions, and rating a finished order with a
 * photo. openOrders reaches the list from the price screen's 我的订单 button, as a user does, and row
 * reads a view inside a laid-out list row. Each case awaits the list rows before touching them,
 * since the list fills from a server answer.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Order;
import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The pickup orders: the list behind 我的订单, an order's details, and rating a finished one. */
@RunWith(RobolectricTestRunner.class)
public class DoorTodoorOrderActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    private DoorTodoorOrderActivity openOrders() {
        DoortodoorRecyclingNewActivity prices = Robolectric.buildActivity(DoortodoorRecyclingNewActivity.class).setup().get();
        click(prices, R.id.my_order_btn);
        return next(prices, DoorTodoorOrderActivity.class);
    }

    private static View row(DoorTodoorOrderActivity orders, int position, int id) {
        RecyclerView list = orders.findViewById(R.id.rv_news);
        // getChildAt needs the row laid out, so callers first await the row count.
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void cancelledOrderLeavesTheList() {
        User user = server.loginAs("13800000021");
        book(server, user);
        // The second booking is the newest, and the list shows it in row 0, as the cancel below
        // proves.
        Order newest = book(server, user);
        DoorTodoorOrderActivity orders = openOrders();
        TestBackend.await(() -> rows(orders, R.id.rv_news) == 2);
        assertEquals("待接单", ((TextView) row(orders, 0, R.id.order_status_textview)).getText().toString());

        row(orders, 0, R.id.cancle_order_btn).performClick();
        // The cancel button opens a confirm dialog, and btnDetermine confirms it.
        clickInDialog(R.id.btnDetermine);
        TestBackend.await(() -> rows(orders, R.id.rv_news) == 1);
        // -1 is the backend's status for a cancelled order, and the list drops that order.
        assertEquals(-1, newest.status);
        // The backend's list for the user no longer has the cancelled order either.
        assertEquals(1, server.backend.orders.of(user).size());

        click(orders, R.id.order_description_textview);
        WebView text = ShadowDialog.getLatestDialog().findViewById(R.id.order_tvContent);
        // The WebView's HTML comes with a server answer, so the test waits until
        // loadDataWithBaseURL has been called.
        TestBackend.await(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("订单说明"));
    }

    @Test
    public void detailCallsTheCollectorAndStartsThePickup() {
        User user = server.loginAs("13800000022");
        // With acceptSeconds at 0 the detail already shows 待上门 and a collector when it opens.
        server.backend.orders.acceptSeconds = 0;
        Order order = book(server, user);
        DoorTodoorOrderActivity orders = openOrders();
        TestBackend.await(() -> rows(orders, R.id.rv_news) == 1);
        row(orders, 0, R.id.order_status_textview).performClick();
        OrderDetialsActivity detail = next(orders, OrderDetialsActivity.class);
        assertEquals("待上门", ((TextView) detail.findViewById(R.id.cancelled_texview)).getText().toString());
        // The status is there at once, but the collector's name comes with a later answer, hence
        // the wait.
        TestBackend.await(() -> "王师傅".equals(((TextView) detail.findViewById(R.id.peisongyuan_name_textview)).getText().toString()));
        assertEquals("纸板箱", ((TextView) ((RecyclerView) detail.findViewById(R.id.recycler_order_list_recyclerview))
                .getChildAt(0).findViewById(R.id.recycler_goods_name_textview)).getText().toString());

        // CALL_PHONE is granted first so the contact button can start an ACTION_CALL.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.contact_rider_btn);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000101", call.getDataString());

        click(detail, R.id.start_detial_order_btn);
        clickInDialog(R.id.btnDetermine);
        TestBackend.await(detail::isFinishing);
        // Starting the pickup moves the order to status 2 and credits the box's 8 points.
        assertEquals(2, order.status);
        assertEquals(8, user.score);
    }

    @Test
    public void finishedOrderIsRatedWithAPhoto() throws Exception {
        User user = server.loginAs("13800000023");
        server.backend.orders.acceptSeconds = 0;
        Order order = book(server, user);
        server.backend.orders.of(user);
        // The order is started on the backend directly, so the list offers evaluate_btn for it.
        server.backend.orders.start(order, user);
        File photos = Files.createTempDirectory("photos").toFile();
        // One PNG is copied into a fresh folder that imagepicker.dir then points the picker at, so
        // grid position 0 is that photo.
        Files.write(new File(photos, "box.png").toPath(), Files.readAllBytes(new File("stubs/backend/data/static/recycle_paper.png").toPath()));
        System.setProperty("imagepicker.dir", photos.getPath());

        DoorTodoorOrderActivity orders = openOrders();
        TestBackend.await(() -> rows(orders, R.id.rv_news) == 1);
        row(orders, 0, R.id.evaluate_btn).performClick();
        EvaluateActivity rating = next(orders, EvaluateActivity.class);
        type(rating, R.id.eva_content_edittext, "准时上门，服务很好");
        click(rating, R.id.star_five); // four stars
        click(rating, R.id.commit_comment_btn);
        // Without a photo the rating is refused by the screen, and the toast is read with no
        // waiting.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) rating.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Tapping the first slot of the photo list opens the picker, and idling lets it start.
        shadowOf(Looper.getMainLooper()).idle();
        ImageGridActivity grid = next(rating, ImageGridActivity.class);
        ((GridView) grid.findViewById(R.id.imagepicker_grid)).performItemClick(null, 0, 0);
        // Confirming ends the picker with the chosen photo as its result, which returnResult
        // passes to the rating screen.
        click(grid, R.id.imagepicker_confirm);
        returnResult(rating, grid);

        click(rating, R.id.commit_comment_btn);
        TestBackend.await(rating::isFinishing);
        assertEquals("提交评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.isEvaluate);
        assertEquals("准时上门，服务很好", order.evaluation.get("content"));
        assertEquals(4, order.evaluation.get("level"));
        // One photo picked gives one image in the stored rating.
        assertEquals(1, ((java.util.List<?>) order.evaluation.get("images")).size());
        System.clearProperty("imagepicker.dir");
    }
}
