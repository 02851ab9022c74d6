/*
 * Exercises friend requests, point transfers and deletion between two fixed accounts.
 * server.backend.users.login creates a backend user without changing the app's session, while
 * server.loginAs makes that user the one the app acts for. The static helpers open, next, click,
 * row, text and awaitToast are also used by other screen tests. search opens the friends screen,
 * moves on to the search screen and submits a phone number as the keyboard's search key would.
 * friendScreen makes the two users friends on both sides, gives one of them 300 points and opens
 * the friend's screen from the friends list.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.dialog.TransferPointDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends: add by phone and accept, transfer points, delete. Also the helpers that the invitation and gift-certificate tests use. */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    /**
     * ME is the acting user in most tests and FRIEND is the counterpart; both are plain phone
     * numbers that the backend logs in.
     */
    private static final String ME = "13800000091";
    private static final String FRIEND = "13800000092";

    @Rule
    public TestBackend server = new TestBackend();

    /**
     * Backend user objects, kept so that assertions can read scores and friend lists after the app
     * has acted.
     */
    private User me;
    private User friend;

    /** Starts the screen as the Me tab does: a plain intent. */
    static <T extends Activity> T open(Class<T> type) {
        // An explicit intent with no extras, so the screen starts just as it would from a plain
        // tap.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Starts the activity that the screen started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen. The class is resolved by name, and the caller casts the result.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // a bound view takes its next click once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row once the screen is laid out again; null while there is none. */
    static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // Measuring and laying out the whole window at its current size makes the RecyclerView
        // attach rows for data that arrived since the last layout. Without this step,
        // findViewByPosition stays null.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Returns null while no adapter is set or while the position has no laid-out view, which
        // is the condition the tests' awaits poll.
        return list.getAdapter() == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        // Toasts appear after backend responses, so this polls until the latest toast has the
        // expected text instead of asserting once.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private SerchFriendsActivity search(String phone) throws ClassNotFoundException {
        FriendsActivity friends = open(FriendsActivity.class);
        click(friends.findViewById(R.id.new_friends_relativelayout));
        SerchFriendsActivity search = (SerchFriendsActivity) next(friends);
        EditText field = search.findViewById(R.id.serch_friends_edittext);
        // Setting the text and firing IME_ACTION_SEARCH starts the lookup; its results arrive
        // asynchronously, so callers wait on the list or on a toast.
        field.setText(phone);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void aRequestAcceptedMakesFriends() throws Exception {
        // The friend exists in the backend before the app logs in as ME, so that searching for the
        // friend's number finds a row.
        friend = server.backend.users.login(FRIEND, "");
        me = server.loginAs(ME);
        SerchFriendsActivity search = search(FRIEND);
        RecyclerView found = search.findViewById(R.id.rv);
        TestBackend.await(() -> row(found, 0) != null);
        assertEquals(FRIEND, text(row(found, 0), R.id.tv_intro));
        click(row(found, 0).findViewById(R.id.rl_to_add_friends));
        awaitToast("添加好友申请成功");

        // Switching the session to the friend shows the pending request on that account's
        // applications screen.
        server.loginAs(FRIEND);
        FriendsActivity friends = open(FriendsActivity.class);
        click(friends.findViewById(R.id.friend_application_relativelayout));
        Activity applications = next(friends);
        RecyclerView requests = applications.findViewById(R.id.friend_application_recyclerview);
        TestBackend.await(() -> row(requests, 0) != null);
        assertEquals(me.nickname, text(row(requests, 0), R.id.apply_nick_name_textview));
        click(row(requests, 0).findViewById(R.id.agree_apply_btn));
        awaitToast("已添加好友");
        // An accepted request leaves the applications list, so it is awaited until empty.
        TestBackend.await(() -> requests.getAdapter().getItemCount() == 0);

        RecyclerView list = open(FriendsActivity.class).findViewById(R.id.friends_list_recycleview);
        TestBackend.await(() -> row(list, 0) != null);
        assertEquals(me.nickname, text(row(list, 0), R.id.nick_name_textview));
        // The friendship is also checked on the backend's user object, not only on screen.
        assertTrue(me.friends.contains(friend.id));
    }

    @Test
    public void anUnknownPhoneAndOneselfAreRefused() throws Exception {
        server.loginAs(ME);
        SerchFriendsActivity search = search("13900000000");
        awaitToast("该手机号还没有注册");
        // A number without an account leaves the results list empty.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount());

        // Searching for one's own number still finds a row; the refusal comes only when trying to
        // add it.
        search = search(ME);
        RecyclerView found = search.findViewById(R.id.rv);
        TestBackend.await(() -> row(found, 0) != null);
        click(row(found, 0).findViewById(R.id.rl_to_add_friends));
        awaitToast("不能添加自己为好友");
    }

    /** The friend's screen, opened from my friends list, with me holding 300 points. */
    private FriendTransferPointsActivity friendScreen() throws ClassNotFoundException {
        friend = server.backend.users.login(FRIEND, "");
        // The 300 points are credited at backend level before the app session starts, so the
        // screens read that balance.
        server.backend.users.login(ME, "").addScore(300, "测试");
        me = server.loginAs(ME);
        // The friendship is written directly on both sides, so the friends list holds exactly one
        // row to click.
        me.friends.add(friend.id);
        friend.friends.add(me.id);
        RecyclerView list = open(FriendsActivity.class).findViewById(R.id.friends_list_recycleview);
        TestBackend.await(() -> row(list, 0) != null);
        click(row(list, 0));
        // The list's context is the FriendsActivity that started the friend's screen, so next
        // reads that activity's started intents.
        FriendTransferPointsActivity screen = (FriendTransferPointsActivity) next((Activity) list.getContext());
        assertEquals(FRIEND, text(screen.getWindow().getDecorView(), R.id.telephone_num_textview));
        return screen;
    }

    private void transfer(FriendTransferPointsActivity screen, int amountButton) {
        click(screen.findViewById(R.id.transfer_btn));
        // The latest dialog is the one that the transfer button just opened.
        TransferPointDialog dialog = (TransferPointDialog) ShadowDialog.getLatestDialog();
        // Both transfers in pointsGoToTheFriendButNotAboveTheBalance expect 300 here, even after
        // the first one has moved 200 points in the backend.
        assertEquals("您当前的积分：300", text(dialog.getWindow().getDecorView(), R.id.curremt_jifen_textview));
        click(dialog.findViewById(amountButton));
        click(dialog.findViewById(R.id.sure_jifen_dialog_btn));
    }

    @Test
    public void pointsGoToTheFriendButNotAboveTheBalance() throws Exception {
        FriendTransferPointsActivity screen = friendScreen();
        transfer(screen, R.id.two_hundred_point_btn);
        awaitToast("积分转让成功");
        // 300 - 200 leaves 100 for the sender, and the friend goes from 0 to 200.
        assertEquals(100, me.score);
        assertEquals(200, friend.score);

        // A second transfer of 200 exceeds the remaining 100, so it is refused and neither balance
        // moves.
        transfer(screen, R.id.two_hundred_point_btn);
        awaitToast("积分不足");
        assertEquals(100, me.score);
        assertEquals(200, friend.score);
    }

    @Test
    public void deletingAFriendEndsItOnBothSides() throws Exception {
        click(friendScreen().findViewById(R.id.delete_friend_btn));
        awaitToast("删除好友成功");
        // Deleting from one account clears the friend lists of both backend users.
        assertTrue(me.friends.isEmpty());
        assertTrue(friend.friends.isEmpty());
    }
}
