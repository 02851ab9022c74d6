/*
 * Drives the VIP tab of a logged-in MainActivity: the membership pages, the region picker,
 * ordering and paying, the service screens and switching account. openVipTab launches the app and
 * taps the third slot. tab finds a fragment by type, looking one level into child fragments.
 * recordWechat wraps MainActivity.wxApi to log the requests the app sends. Payments are checked
 * through the TestBackend user's memberships and through toasts, and a replaced backend route
 * counts how often an order reaches the server.
 */
package com.ixlevio.main.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Reply;
import backend.User;
import backend.VipApi;

import com.ixlevio.AppStart;
import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.activity.LoginActivity;
import com.ixlevio.activity.MemberServiceAgreementActivity;
import com.ixlevio.activity.VIPservicefutureActivity;
import com.ixlevio.main.MainActivity;
import com.ixlevio.main.vipfragment.DiamondVipFragment;
import com.ixlevio.main.vipfragment.GoldVipMembersFragment;
import com.ixlevio.utis.DeviceHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The VIP tab of MainActivity: the user, the gold and diamond memberships and buying one, switching account. */
@RunWith(RobolectricTestRunner.class)
public class VIPFriendFragmentTest {

    @Rule
    public TestBackend server = new TestBackend();

    /** Starts the app (a user logged in) and touches the bar's third tab. */
    public static MainActivity openVipTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        View bar = main.findViewById(R.id.nav_foot_view);
        // 2.5/4 of the width is the centre of the third of four slots, such as 250 on a 400-pixel
        // bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 2.5f / 4, bar.getHeight() / 2f, 0));
        idle();
        assertTrue(tab(main, VIPFriendFragment.class).isVisible());
        return main;
    }

    /** The WeChat requests the app sends, handed on to the real SDK (which finds no WeChat here). */
    public static List<BaseReq> recordWechat() {
        // The delegate is whatever wxApi holds when this runs, so it must be called after launch
        // has set it; every call on the proxy goes on to that delegate, and sendReq's request is
        // added to the list first.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = MainActivity.wxApi;
        MainActivity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.invoke(real, args);
        });
        return sent;
    }

    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Top-level fragments are tried first, each followed by its own child fragments; deeper
        // levels are not searched, and the first match wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        // An AssertionError makes a missing fragment fail the test with the type named.
        throw new AssertionError("no " + type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View page(MainActivity main, Class<? extends Fragment> type, int list, int rows) {
        View page = tab(main, type).getView();
        // The page's view is taken at once, but its list is awaited until the given row count
        // arrives.
        TestBackend.await(() -> ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount() == rows);
        return page;
    }

    /** The picker's first region: 广东省深圳市福田区. */
    private static void chooseRegion(View page, int row) {
        click(page, row);
        // The picker is a dialog shown after the tap; the wait needs both a latest dialog and that
        // dialog showing, then its submit button accepts the default choice.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        idle();
    }

    @Test
    public void vipTabShowsUserMembershipsAndAgreement() throws Exception {
        server.loginAs("13800000031");
        MainActivity main = openVipTab();
        View tab = tab(main, VIPFriendFragment.class).getView();
        assertEquals("用户0031", text(tab, R.id.nick_name_textview));
        assertEquals("13800000031", text(tab, R.id.tele_num_textview));
        // Three gold offers must load; the first row's price and saving are then read through the
        // page view.
        View gold = page(main, GoldVipMembersFragment.class, R.id.gold_vip_member_recyclerview, 3);
        assertEquals("￥198", text(gold, R.id.vip_member_price_textview));
        assertEquals("已为您节省100.0元", text(gold, R.id.youhui_textview));
        // Tapping the diamond entry moves the VIP pager to index 1, where the diamond page's three
        // offers load.
        click(tab, R.id.brick_vip_members_linearlayout);
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vip_viewpager)).getCurrentItem());
        View diamond = page(main, DiamondVipFragment.class, R.id.diamond_vip_member_recyclerview, 3);
        assertEquals("￥398", text(diamond, R.id.diamond_vip_member_price_textview));

        click(gold, R.id.gold_member_service_relativelayout);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The agreement screen is built from the recorded intent; its text goes into a WebView, so
        // the last loadDataWithBaseURL data is awaited and then searched.
        MemberServiceAgreementActivity agreement = Robolectric.buildActivity(MemberServiceAgreementActivity.class, intent).setup().get();
        assertEquals("会员服务协议", text(agreement.getWindow().getDecorView(), R.id.member_service_title_textview));
        WebView content = agreement.findViewById(R.id.member_tvContent);
        TestBackend.await(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("会员"));
    }

    @Test
    public void goldMembershipIsOrderedAndPaidByWechat() throws Exception {
        User user = server.loginAs("13800000032");
        MainActivity main = openVipTab();
        View gold = page(main, GoldVipMembersFragment.class, R.id.gold_vip_member_recyclerview, 3);
        List<BaseReq> wechat = recordWechat();
        click(gold, R.id.tv_btn_submit_vip_order);
        // Submitting before a region is chosen must show this toast straight after the click.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        chooseRegion(gold, R.id.choose_area_relativlayout);
        assertEquals("广东省深圳市福田区", text(gold, R.id.show_selected_city));
        click(gold, R.id.tv_btn_submit_vip_order);
        // One sendReq marks the order as sent. The backend user then holds the membership with the
        // region, the price of 198, and a paylog whose id prefixed with wx is the WeChat prepay
        // id, still unpaid.
        TestBackend.await(() -> wechat.size() == 1);
        VipApi.Membership bought = user.memberships.get(0);
        assertEquals("广东省深圳市福田区", bought.region);
        assertEquals(198, bought.paylog.money, 0.001);
        assertEquals("wx" + bought.paylog.id, ((PayReq) wechat.get(0)).prepayId);
        assertFalse(bought.paylog.paid);
    }

    @Test
    public void diamondMembershipPaidByAlipayEndsUnpaid() throws Exception {
        User user = server.loginAs("13800000033");
        MainActivity main = openVipTab();
        click(tab(main, VIPFriendFragment.class).getView(), R.id.brick_vip_members_linearlayout);
        View diamond = page(main, DiamondVipFragment.class, R.id.diamond_vip_member_recyclerview, 3);
        chooseRegion(diamond, R.id.diamond_selector_city_relativelayout);
        click(diamond, R.id.diamond_sure_pay_btn);
        // The Alipay flow must end with this toast, and the backend paylog for 398 stays unpaid.
        TestBackend.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(398, user.memberships.get(0).paylog.money, 0.001);
        assertFalse(user.memberships.get(0).paylog.paid);

        click(tab(main, VIPFriendFragment.class).getView(), R.id.vip_service_textview);
        VIPservicefutureActivity services = Robolectric.buildActivity(VIPservicefutureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // After the unpaid order, the services screen must show its no-data view.
        TestBackend.await(() -> services.findViewById(R.id.no_data_relativelayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedMembershipOrderIsSentOnce() throws Exception {
        server.loginAs("13800000035");
        AtomicInteger orders = new AtomicInteger();
        // The order route is replaced with one that always refuses and numbers each call, so each
        // toast names the call that caused it.
        server.backend.route("/api/vip/order", call -> Reply.fail("服务器繁忙" + orders.incrementAndGet()));
        MainActivity main = openVipTab();
        View gold = page(main, GoldVipMembersFragment.class, R.id.gold_vip_member_recyclerview, 3);
        chooseRegion(gold, R.id.choose_area_relativlayout);
        click(gold, R.id.tv_btn_submit_vip_order);
        // Waiting for the numbered toast ties it to this submit; the diamond submit below must
        // bring call 2.
        TestBackend.await(() -> "服务器繁忙1".equals(ShadowToast.getTextOfLatestToast()));

        click(tab(main, VIPFriendFragment.class).getView(), R.id.brick_vip_members_linearlayout);
        View diamond = page(main, DiamondVipFragment.class, R.id.diamond_vip_member_recyclerview, 3);
        chooseRegion(diamond, R.id.diamond_selector_city_relativelayout);
        click(diamond, R.id.diamond_sure_pay_btn);
        TestBackend.await(() -> "服务器繁忙2".equals(ShadowToast.getTextOfLatestToast()));
        // After TestBackend.settle, exactly two calls must have arrived, one per submit; a repeat
        // of either refused order would raise the count.
        TestBackend.settle();
        assertEquals(2, orders.get());
    }

    @Test
    public void changeAccountLogsOutToLogin() throws Exception {
        server.loginAs("13800000034");
        MainActivity main = openVipTab();
        click(tab(main, VIPFriendFragment.class).getView(), R.id.change_account_textview);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The change-account tap must finish MainActivity, start the login screen, and leave the
        // stored user info with a code other than 1.
        assertTrue(main.isFinishing());
        assertTrue(DeviceHelper.getUserInfo().getCode() != 1);
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login screen built from that intent must stay open rather than finish at once.
        assertFalse(login.isFinishing());
    }
}
