/*
 * Exchanges a mall good end to end. openBag starts the good's page from the extras it reads and
 * waits for the name that the backend supplies. The main test raises the quantity to 2 and follows
 * the page to the confirm screen. There it swaps the address through the address form and pays,
 * which creates an unpaid order in the backend. The second test checks that the quantity control
 * holds its value between 1 and 99.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.DoorToDoorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.MallApi;
import backend.User;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Exchanging a good of the mall: its page, the quantity, the address and the order paid through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Reads a view's text through the window's decor view; MallorderActivityTest also imports
     * these two overloads.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The good's page, started from its intent with the extras it reads, after the app's start. */
    private MallGoodsDetailActivity openBag() throws Exception {
        // The app's start runs first, and its launched activity then serves as the context for the
        // good's intent.
        Activity main = AppStart.launch();
        // The screen takes the id, the cover URL and the price string from these extras; the price
        // shown on the page is this "9.9".
        Intent intent = new Intent(main, MallGoodsDetailActivity.class).putExtra("goodsId", 1)
                .putExtra("goodsCoverUrl", server.backend.fullUrl("/static/goods-bag.png")).putExtra("goodsPrice", "9.9");
        MallGoodsDetailActivity detail = Robolectric.buildActivity(MallGoodsDetailActivity.class, intent).setup().get();
        // The name loads from the backend, so it is empty until the response arrives.
        TestBackend.await(() -> !text(detail, R.id.tv_goods_name).isEmpty());
        return detail;
    }

    @Test
    public void exchangeOrdersTheGoodAndAsksWechatToPay() throws Exception {
        User user = server.loginAs("13800000111");
        address(user);
        MallGoodsDetailActivity detail = openBag();
        assertEquals("环保购物袋", text(detail, R.id.tv_goods_name));
        assertEquals("9.9", text(detail, R.id.tv_goods_price));
        assertEquals("已售35件", text(detail, R.id.have_sell_textview));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_goods_intro)).getLastLoadDataWithBaseURL().data.contains("帆布购物袋"));

        // One add takes the quantity from 1 to 2 before the exchange.
        click(detail, R.id.tv_btn_cart_goods_count_add);
        click(detail, R.id.tv_exchange);
        MallGoodsExchangeConfirmActivity confirm = next(detail, MallGoodsExchangeConfirmActivity.class);
        // 2 × 9.9 gives the 19.8 shown on the pay button.
        assertEquals("x2", text(confirm, R.id.tv_goods_count));
        assertEquals("需支付19.8元 | 立即支付", text(confirm, R.id.tv_to_order_pay));
        // The confirm screen loads the user's saved address asynchronously.
        TestBackend.await(() -> text(confirm, R.id.tv_user_name).equals("张三"));

        click(confirm, R.id.ll_to_select_address);
        AddressChooseActivity form = next(confirm, AddressChooseActivity.class);
        // The form first fills itself from the saved address; typing before that finishes could be
        // overwritten.
        TestBackend.await(() -> text(form, R.id.contact_name_edittext).equals("张三"));
        type(form, R.id.contact_name_edittext, "李四");
        click(form, R.id.save_address_btn);
        TestBackend.await(form::isFinishing);
        // The form's result replaces the contact on the confirm screen.
        returnResult(confirm, form);
        assertEquals("李四", text(confirm, R.id.tv_user_name));

        click(confirm, R.id.tv_to_order_pay);
        // the pay request reaches WeChat's SDK, which finds no WeChat on this device
        TestBackend.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));
        // Exactly one order exists, with status 0, 19.8 to pay (compared with a tolerance because
        // it is a double) and the name entered in the form.
        List<MallApi.MallOrder> orders = server.backend.mall.of(user);
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).status);
        assertEquals(19.8, orders.get(0).paylog.money, 0.001);
        assertEquals("李四", orders.get(0).address.username);
    }

    @Test
    public void quantityStaysWithin1To99() throws Exception {
        server.loginAs("13800000112");
        MallGoodsDetailActivity detail = openBag();
        click(detail, R.id.tv_btn_cart_goods_count_add);
        assertEquals("2", text(detail, R.id.tv_cart_goods_count));
        // Two subtractions from 2 stop at 1, so the quantity never drops below 1.
        click(detail, R.id.tv_btn_cart_goods_count_sub);
        click(detail, R.id.tv_btn_cart_goods_count_sub);
        assertEquals("1", text(detail, R.id.tv_cart_goods_count));
        // 100 adds from 1 would reach 101 without the upper bound; the count stays at 99.
        for (int i = 0; i < 100; i++) {
            click(detail, R.id.tv_btn_cart_goods_count_add);
        }
        assertEquals("99", text(detail, R.id.tv_cart_goods_count));
        click(detail, R.id.tv_exchange);
        // The confirm screen receives the quantity as the string extra "goodsNum".
        assertEquals("99", next(detail, MallGoodsExchangeConfirmActivity.class).getIntent().getStringExtra("goodsNum"));
    }
}
