/*
 * Tests the login screen against a backend that issues verification codes per phone number. A
 * fresh LoginActivity is built before each test, and click runs the main looper so that bound
 * views accept the next click. The first test requests a code, reads it back from the backend and
 * ticks the agreement. It then follows the started activities until it reaches MainActivity and
 * checks the session that DeviceHelper holds. The second test walks through the validation
 * messages in the order the screen checks them.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.DeviceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The one phone number that both tests use for login.
     */
    private static final String PHONE = "13800000002";

    @Rule
    public TestBackend server = new TestBackend();

    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // a bound view takes its next click once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithTheIssuedCodeReachesMain() {
        type(R.id.please_input_tele_edittext, PHONE);
        click(R.id.get_vercode_btn);
        // The code is issued asynchronously, and lastCode stays null until the backend has handled
        // the request.
        TestBackend.await(() -> server.backend.users.lastCode(PHONE) != null);

        type(R.id.please_input_ver_code__edittext, server.backend.users.lastCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(R.id.authentication_btn);
        // The screen finishing marks a successful login.
        TestBackend.await(activity::isFinishing);

        Intent next;
        // The screen may start other activities before MainActivity. Each getNextStartedActivity
        // call removes one intent, so the loop skips the earlier ones, and it fails with a null
        // intent if MainActivity never starts.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (!MainActivity.class.getName().equals(next.getComponent().getClassName()));
        // A stored code of 1 and the backend user's token show that the login response was saved.
        assertEquals(1, DeviceHelper.getUserInfo().getCode());
        assertEquals(server.backend.users.byMobile(PHONE).token, DeviceHelper.getUserInfo().getData().getUserinfo().getToken());
    }

    @Test
    public void emptyPhoneAndWrongCodeShowTheirMessages() {
        // With nothing filled in, the phone check comes first; with a phone but no ticked
        // agreement, the agreement check comes next.
        click(R.id.authentication_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.please_input_tele_edittext, PHONE);
        click(R.id.authentication_btn);
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // No code was requested in this test, so the backend rejects this one.
        type(R.id.please_input_ver_code__edittext, "0000");
        click(R.id.authentication_btn);
        TestBackend.await(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        // After a rejected code, the stored user info still has code 0 and the screen stays open.
        assertEquals(0, DeviceHelper.getUserInfo().getCode());
    }
}
