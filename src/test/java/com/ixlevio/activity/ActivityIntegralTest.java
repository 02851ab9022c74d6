/*
 * Checks point withdrawal on ActivityIntegral against the backend: one case withdraws 30 of 100
 * points and finds the entry in the UserMoney ledger, the other checks the refusals made by the
 * screen and by the server. open logs in and credits the points before it builds the screen with
 * the extras it reads, so the screen and the server start with the same balance, and withdraw
 * types an amount and submits it.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Me → points → ActivityIntegral (withdraw) → 明细 → UserMoney (the points ledger). */
@RunWith(RobolectricTestRunner.class)
public class ActivityIntegralTest {

    @Rule
    public TestBackend server = new TestBackend();

    private User user;
    private ActivityIntegral screen;

    @Before
    public void open() {
        user = server.loginAs("13800000018");
        user.addScore(100, "投递奖励");
        // as the Me tab starts it: the points it shows and the bind statuses of the profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityIntegral.class)
                .putExtra("asb", String.valueOf(user.score)).putExtra("alipay", 0).putExtra("wechatapp", 0);
        // The asb extra carries the balance as text, "100" here, which the screen shows and checks
        // amounts against.
        screen = Robolectric.buildActivity(ActivityIntegral.class, intent).setup().get();
    }

    private void withdraw(String amount) {
        ((EditText) screen.findViewById(R.id.special_requirements_can_be_described_textview_service)).setText(amount);
        screen.findViewById(R.id.tv_btn_submit_vip_order).performClick();
        // Idling runs the work the click posted, so a toast raised by the screen can be read at
        // once; server answers still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawalTakesThePointsAndShowsInTheLedger() {
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_integral)).getText().toString());
        // Picks Alipay as the target, which gives the ledger title checked below.
        screen.findViewById(R.id.alipay_relativelayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withdraw("30");
        TestBackend.await(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The server took 30 of the 100 points.
        assertEquals(70, user.score);

        screen.findViewById(R.id.tv_detail).performClick();
        // The 明细 click only queues an intent, and the ledger is built from that intent as Android
        // would build it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        UserMoney ledger = Robolectric.buildActivity(UserMoney.class, next).setup().get();
        RecyclerView rows = ledger.findViewById(R.id.recyclerview);
        // Both counts are awaited: the adapter count shows the data arrived, and the child count
        // shows the rows were laid out for getChildAt.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // Newest first: the -30 withdrawal sits above the +100 credit from open.
        assertEquals("-30", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_moe)).getText().toString());
        assertEquals("积分提现到支付宝", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+100", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_moe)).getText().toString());
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        // An empty amount is refused by the screen, so the toast is there without waiting for the
        // server.
        withdraw("");
        assertEquals("请输入正确的积分数量", ShadowToast.getTextOfLatestToast());
        withdraw("150");
        // 150 exceeds the 100 the screen was given, so it is refused locally as well.
        assertEquals("积分兑换数量大于你的总积分，请重新输入", ShadowToast.getTextOfLatestToast());
        // points spent elsewhere since the Me tab showed 100: the server refuses what is not there
        user.addScore(-80, "积分兑换");
        // 50 passes the screen's check against 100, but the server holds only 20, so its refusal
        // names the real balance.
        withdraw("50");
        TestBackend.await(() -> "积分不足，当前积分20".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, user.score);
        // Two ledger entries, the +100 and the -80, show that the refused withdrawal wrote
        // nothing.
        assertEquals(2, user.scoreLog.size());
    }
}
