/*
 * Checks the invite screen: the user's code and QR image appear, copying puts the code on the
 * clipboard, and sharing sends text carrying the code and an invite_code link parameter. The
 * friend who signed up with the code and the 50 points it earned are listed too. The helpers open,
 * click, row and text come from FriendsActivityTest.
 */
package com.ixlevio.activity;

import static com.ixlevio.activity.FriendsActivityTest.click;
import static com.ixlevio.activity.FriendsActivityTest.open;
import static com.ixlevio.activity.FriendsActivityTest.row;
import static com.ixlevio.activity.FriendsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownLoadAppActivityTest {

    /**
     * This number signs up with the test user's invite code, so it is the friend expected in the
     * list.
     */
    private static final String INVITED = "13800000094";

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void myCodeIsSharedAndWhoItBroughtIsListed() {
        User me = server.loginAs("13800000093");
        // Logging in with my inviteCode as the second argument makes this number my invitee on the
        // backend; loginAs passes an empty code instead.
        server.backend.users.login(INVITED, me.inviteCode);
        DownLoadAppActivity screen = open(DownLoadAppActivity.class);
        TextView code = screen.findViewById(R.id.my_invited_textview_code);
        ImageView qr = screen.findViewById(R.id.my_invited_qr_code_imageview);
        // The code and the QR image arrive with server answers, so both are awaited.
        TestBackend.await(() -> me.inviteCode.equals(code.getText().toString()) && qr.getDrawable() != null);

        click(screen.findViewById(R.id.copy_textivew));
        assertEquals("已经复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, clipboard.getText().toString());

        click(screen.findViewById(R.id.invite_now_btn));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share goes out as a chooser, and the text sits in the wrapped intent's EXTRA_TEXT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(me.inviteCode) && shared.contains("invite_code=" + me.inviteCode));

        RecyclerView invited = screen.findViewById(R.id.friends_invited_fragment_recyclerview);
        TestBackend.await(() -> row(invited, 0) != null);
        assertEquals(INVITED, text(row(invited, 0), R.id.friend_account_textview));

        RecyclerView awards = screen.findViewById(R.id.award_received_fragment_recyclerview);
        TestBackend.await(() -> row(awards, 0) != null && screen.accout != null);
        // The 50 points credited for the invitation show in the first award row.
        assertEquals("50", text(row(awards, 0), R.id.award_received_account_textview));
        click(screen.findViewById(R.id.award_received_linearlayout));
        assertEquals("累计奖励积分50", ((TextView) screen.findViewById(R.id.invited_reward_textview)).getText().toString());
        // The same 50 points are on the user's backend balance.
        assertEquals(50, me.score);
    }
}
