/*
 * Opens the profile screen as a logged-in test user and works through the flows it starts: avatar
 * and nickname, IC card, real-name check, face photo and the payout account bound through a WeChat
 * answer. Setup copies a PNG into a temporary folder that the image picker is pointed at,
 * registers this test on the default EventBus and opens the profile. The changes counter is how
 * tests know a ChangeUserInfoBean event went out, and the User object from TestBackend shows what
 * the server stored. The helpers click and then idle the main looper, press buttons in the latest
 * dialog, and build each next activity from the intent the previous one started. The picker and
 * the WeChat answer are driven by hand.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.bean.ChangeUserInfoBean;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.wxapi.WXEntryActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;

/** Me → header → PersonalinformationActivity and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PersonalinformationActivityTest {

    /**
     * Supplies the backend the app talks to and the login used in setup.
     */
    @Rule
    public TestBackend server = new TestBackend();
    /**
     * Holds the single photo the image picker is shown.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * The server-side record of the logged-in user; tests compare its fields with what the screen
     * shows.
     */
    private User user;
    private PersonalinformationActivity screen;
    /** The ChangeUserInfoBean events the screen posted (the Me tab reloads on them). */
    private int changes;

    @Subscribe
    public void onUserInfoChanged(ChangeUserInfoBean event) {
        // Counts every ChangeUserInfoBean posted while this test is registered; the tests wait for
        // exact totals such as 1 or 2.
        changes++;
    }

    @Before
    public void open() throws Exception {
        // The resource stream is closed by try-with-resources once it is copied in as photo.png,
        // the only image in the folder the picker is pointed at.
        try (InputStream png = getClass().getResourceAsStream("/backend/data/static/banner-points.png")) {
            Files.copy(png, pictures.getRoot().toPath().resolve("photo.png"));
        }
        System.setProperty("imagepicker.dir", pictures.getRoot().getPath());
        // Registration comes before the profile opens so no event posted during setup is missed.
        EventBus.getDefault().register(this);
        user = server.loginAs("13800000008");
        screen = openProfile();
    }

    @After
    public void close() {
        // EventBus.getDefault() is a process-wide singleton, so without unregistering, this test
        // object would keep receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    /** As the Me tab's header starts it; waits for getPersonalInfo. */
    private PersonalinformationActivity openProfile() {
        PersonalinformationActivity profile = Robolectric.buildActivity(PersonalinformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalinformationActivity.class)).setup().get();
        // The phone label matching the user's mobile is the sign that getPersonalInfo has answered
        // and filled the screen.
        TestBackend.await(() -> text(profile, R.id.login_telephone_textview).equals(user.mobile));
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Idling after the click lets the dialogs and other work the click posts run before the
        // test looks for them.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogClick(int id) {
        // Works on whichever dialog opened last; it is returned so a caller can check whether it
        // closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Starts the screen that the activity started, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, so a second call would see the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The picker the profile started for a result picks the folder's photo and answers. */
    private void pick(boolean fromAlbum) {
        // The picker is built from the exact request the profile started for a result, so its
        // answer can be handed back with that same request below.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        if (fromAlbum) {
            ((GridView) picker.findViewById(R.id.imagepicker_grid)).performItemClick(null, 0, 0);
            click(picker, R.id.imagepicker_confirm);
        }
        // With fromAlbum false nothing is tapped and the test relies on the picker finishing by
        // itself, as it does on the camera path; in both cases it must be finishing before its
        // result is read.
        assertTrue(picker.isFinishing());
        // Feeding the picker's result code and intent back to the profile plays the part of
        // onActivityResult.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void avatarFromAlbumAndNicknameAreStored() {
        click(screen, R.id.upload_head_relativelayout);
        // The bottom item of the chooser dialog leads to the album, which pick(true) then uses.
        dialogClick(R.id.tv_item_bottom);
        pick(true);
        // Both must hold: the avatar path stored under /uploads/ and exactly one change event.
        TestBackend.await(() -> user.avatar.startsWith("/uploads/") && changes == 1);
        assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.nick_name_relativelayout);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editContent)).setText("小绿");
        // Confirming closes the nickname dialog, and a second change event follows.
        assertTrue(!dialogClick(R.id.btnDetermine).isShowing());
        TestBackend.await(() -> changes == 2);
        assertEquals("小绿", user.nickname);
        // A freshly opened profile proves the name comes back from the server, not just from the
        // old label.
        assertEquals("小绿", text(openProfile(), R.id.personal_nick_name_textview));
    }

    @Test
    public void emptyNicknameEmptiesTheLabelButTheServerKeepsTheName() {
        String name = user.nickname;
        click(screen, R.id.nick_name_relativelayout);
        // Confirming with the field left empty blanks the label on the spot and still posts one
        // change event, yet the server keeps the old name, as the reopened profile shows.
        dialogClick(R.id.btnDetermine);
        assertEquals("", text(screen, R.id.personal_nick_name_textview));
        TestBackend.await(() -> changes == 1);
        assertEquals(name, user.nickname);
        assertEquals(name, text(openProfile(), R.id.personal_nick_name_textview));
    }

    @Test
    public void icCardBindsThenUnbinds() {
        assertEquals("未绑定IC卡", text(screen, R.id.ic_login_textview));
        click(screen, R.id.ic_card_relativelayout);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_ic_card_edittext)).setText("88001234");
        dialogClick(R.id.ic_card_btnDetermine);
        TestBackend.await(() -> text(screen, R.id.ic_login_textview).equals("88001234"));
        assertEquals("88001234", user.icCard);

        click(screen, R.id.ic_card_relativelayout);
        // With a card bound, the same row opens a confirmation dialog whose confirm button unbinds
        // it.
        dialogClick(R.id.btnDetermine);
        assertEquals("确认解绑IC卡", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> text(screen, R.id.ic_login_textview).equals("未绑定IC卡"));
        assertEquals("", user.icCard);
    }

    @Test
    public void realNameCheckRefusesAWrongIdNumberAndStoresAGoodOne() {
        click(screen, R.id.real_name_authentication_relativelayout);
        RealNameAuthenticationActivity form = next(screen, RealNameAuthenticationActivity.class);
        ((EditText) form.findViewById(R.id.id_card_name_edittext)).setText("张三");
        EditText idNumber = form.findViewById(R.id.id_card_num_edittext);
        idNumber.setText("110105194912310021");
        click(form, R.id.start_auth_btn);
        // A rejected number is reported in the log under the activity's TAG, so the test waits for
        // that entry.
        TestBackend.await(() -> !ShadowLog.getLogsForTag(RealNameAuthenticationActivity.TAG).isEmpty());
        assertTrue(ShadowLog.getLogsForTag(RealNameAuthenticationActivity.TAG).get(0).msg.contains("身份证号码格式不正确"));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", user.realName);

        // This number differs from the refused one only in its last character.
        idNumber.setText("11010519491231002X");
        click(form, R.id.start_auth_btn);
        // peek leaves the intent in place so next() below can still take it.
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        RealNameAuthSuccessActivity success = next(form, RealNameAuthSuccessActivity.class);
        click(success, R.id.page_to_first_page);
        assertTrue(success.isFinishing());
        PersonalinformationActivity again = openProfile();
        assertEquals("张三", text(again, R.id.real_name_authentication_textview));
        assertEquals("11010519491231002X", text(again, R.id.id_card_num_textview));
    }

    @Test
    public void facePhotoFromCameraIsBound() {
        assertEquals("未绑定", text(screen, R.id.face_upload_textview));
        click(screen, R.id.face_upload_relateivelayout);
        dialogClick(R.id.tv_item_top);
        pick(false);
        TestBackend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A non-empty face token means the server stored the photo.
        assertTrue(!user.faceToken.isEmpty());
        assertEquals("已绑定", text(openProfile(), R.id.face_upload_textview));
    }

    @Test
    public void payoutAccountIsBoundThroughWechatsAnswer() {
        click(screen, R.id.account_arrival_relativelayout);
        AccountArrivalManagementActivity accounts = next(screen, AccountArrivalManagementActivity.class);
        click(accounts, R.id.bind_wechat_pay_relativelayout);
        assertEquals("绑定微信账号", ShadowToast.getTextOfLatestToast());
        // WeChat is not installed: the SDK sends nothing
        assertNull(shadowOf(accounts).getNextStartedActivity());
        click(accounts, R.id.bind_alipay_relativelayout);
        assertEquals("绑定微信支付宝账号", ShadowToast.getTextOfLatestToast());

        // WeChat answers the sign-in with the code its user's consent gave (data/wechat.json)
        wechatAnswers("061Qa2Ga1WxWkT0ZpHIa1Xk7Yb0Qa2G6");
        TestBackend.await(() -> "绑定微信成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小绿", text(accounts, R.id.tv_wechat_account));
        assertEquals("oUpF8uMuAJO_M2pxb1Q9zNjWeS6o", user.wechatOpenid);
        // The chosen payout account is also kept on the device, and the reopened profile shows it.
        assertEquals("微信", DeviceHelper.getThirdPartyAccount());
        assertEquals("微信", text(openProfile(), R.id.payment_method_textview));
    }

    /** Sends the app's WXEntryActivity a granted SendAuth answer, as the WeChat app does. */
    private static void wechatAnswers(String code) {
        // Builds a granted SendAuth response with the given code, bundles it and sends it through
        // MMessageActV2 from a context that reports the WeChat app's package name. The activity
        // this starts is checked to be WXEntryActivity, gets a wx_token_key extra and is run
        // through a full setup so it handles the answer. The backend then binds the account, which
        // the test reads from the toast, the account label and the user's openid.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.ixlevio";
        args.bundle = bundle;
        android.app.Application application = RuntimeEnvironment.getApplication();
        MMessageActV2.send(new ContextWrapper(application) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(application).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
