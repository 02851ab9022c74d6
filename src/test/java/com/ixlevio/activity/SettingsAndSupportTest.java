/*
 * Exercises the Me tab's secondary screens under Robolectric: settings with cache, language and
 * logout, the legal documents, feedback with photos, the help center and about us. The start
 * helper opens a screen with an explicit intent, next follows the intent the previous screen
 * started, and click performs a click and then idles the main looper. With these, each test walks
 * through screens in the order a user would. State outside the screens is put back after each
 * test: the default Locale, which the language choice changes, and the imagepicker.dir system
 * property, which the feedback test points at the TemporaryFolder.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Reply;
import backend.User;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.main.MainActivity;
import com.ixlevio.main.frament.VIPFriendFragmentTest;
import com.ixlevio.main.vipfragment.GoldVipMembersFragment;
import com.ixlevio.utis.DeviceHelper;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Map;

/** The Me tab's settings, legal texts, feedback, help and about-us screens, from their entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndSupportTest {

    @Rule
    public TestBackend server = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when JUnit creates the test instance, before any test has changed the default
     * locale, so restore can put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        // Clearing the property keeps other tests' image pickers off the deleted temporary folder.
        System.clearProperty("imagepicker.dir");
    }

    /** Starts the screen as the Me tab does: a plain intent. */
    private static <T extends Activity> T start(Class<T> screen) {
        // The intent is built with the application context and names the class explicitly, as the
        // Me tab's entry does.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Starts the screen that the activity started last. */
    private static Activity next(Activity from) throws Exception {
        // Consumes the next started intent, so repeated calls follow successive screens. A screen
        // must have been started, or the intent is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is resolved from the component name, so the caller needs no knowledge of which
        // screen was opened.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // a bound view takes its next click once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowAndClearTheCacheAndShowTheVersion() throws Exception {
        // Writes 2048 bytes into the app's cache directory; 2048 / 1024 gives the "2.00KB" the
        // settings screen shows.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "old.bin"))) {
            out.write(new byte[2048]);
        }
        SystemSettingsActivity settings = start(SystemSettingsActivity.class);
        assertEquals("2.00KB", text(settings, R.id.clear_cache_textview));
        assertEquals("V1.0", text(settings, R.id.current_version_textview));
        assertEquals("简体中文", text(settings, R.id.language_setting_textview));

        click(settings.findViewById(R.id.clear_cache_relativelayout));
        // After clearing, the label reads "0K" and the directory has no files left.
        assertEquals("0K", text(settings, R.id.clear_cache_textview));
        assertEquals(0, cache.listFiles().length);
    }

    /** Chooses a language in the settings' dialog and confirms: the app restarts MainActivity. */
    private static MainActivity chooseLanguage(int row) throws Exception {
        SystemSettingsActivity settings = start(SystemSettingsActivity.class);
        click(settings.findViewById(R.id.language_setting_relativelayout));
        // The language row opens a dialog; the chosen row is clicked, then the confirm text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(row));
        click(dialog.findViewById(R.id.language_sure_choose_type_dialog_textview));
        assertTrue(settings.isFinishing());
        // peek leaves the intent queued for next. The flags show MainActivity starts a new task
        // that replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(settings).peekNextStartedActivity().getFlags());
        return (MainActivity) next(settings);
    }

    /** The bottom bar's labels, then the gold VIP page's first package ("首年…元"). */
    private static String shownTexts(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.nav_foot_view);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bottom-bar child is read as a label; every label is followed by '|', so the
            // result has one separator per tab before the package text.
            texts.append(((TextView) bar.getChildAt(i)).getText()).append('|');
        }
        // Only a down event is sent. Its x is 2.5/4 of the bar's width, in the third of four equal
        // slots: with a width of 400, x = 250 falls in 200–300, the VIP tab.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 2.5f / 4, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView packages = VIPFriendFragmentTest.tab(main, GoldVipMembersFragment.class).getView().findViewById(R.id.gold_vip_member_recyclerview);
        // The gold VIP page loads its packages from the backend, so the test waits for all 3 rows
        // before reading the first.
        TestBackend.await(() -> packages.getChildCount() == 3);
        return texts + ((TextView) packages.getChildAt(0).findViewById(R.id.new_costomer_textview)).getText().toString();
    }

    @Test
    public void chosenLanguageIsSavedAndMainRestartsInIt() throws Exception {
        server.loginAs("13800000012");
        MainActivity main = chooseLanguage(R.id.language_english_relativelayout);
        assertEquals("English", DeviceHelper.getLanguageName());
        // Labels and the price text come out in English after the restart, which shows both local
        // resources and the server text follow the saved language.
        assertEquals("Home|News|VIP|Me|First year 198 yuan", shownTexts(main));

        // Switching back in the same test checks that the choice can be undone, not just set once.
        main = chooseLanguage(R.id.chinese_language_relativelayout);
        assertEquals("简体中文", DeviceHelper.getLanguageName());
        assertEquals("首页|资讯|会员|我的|首年198元", shownTexts(main));
    }

    @Test
    public void logOutOpensLogin() throws Exception {
        server.loginAs("13800000012");
        SystemSettingsActivity settings = start(SystemSettingsActivity.class);
        click(settings.findViewById(R.id.exit_login_btn));
        // A user info code of 0 is what the app holds once logged out; the next screen opened is
        // login.
        assertEquals(0, DeviceHelper.getUserInfo().getCode());
        assertTrue(next(settings) instanceof LoginActivity);
    }

    @Test
    public void legalTextsShowTheServersDocuments() throws Exception {
        SystemSettingsActivity settings = start(SystemSettingsActivity.class);
        click(settings.findViewById(R.id.legal_provisios_and_privacy_policy_relativelayout));
        Activity legal = next(settings);
        // rows and titles are parallel arrays: each row opens a document whose header and HTML
        // should start with the title at the same index.
        int[] rows = {R.id.user_service_agreement_relativelayout, R.id.home_recycling_exemption_clause_relativelayout, R.id.privacy_policy_relativelayout};
        String[] titles = {"用户服务协议", "上门回收免责条款", "隐私保护政策"};
        for (int i = 0; i < rows.length; i++) {
            click(legal.findViewById(rows[i]));
            Activity document = next(legal);
            assertEquals(titles[i], text(document, R.id.user_type_textview));
            // The document text arrives from the server after the screen is set up, so the wait is
            // for the WebView's first loadDataWithBaseURL.
            TestBackend.await(() -> shadowOf(document.<WebView>findViewById(R.id.tvContent)).getLastLoadDataWithBaseURL() != null);
            String html = shadowOf(document.<WebView>findViewById(R.id.tvContent)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.startsWith("<h3>" + titles[i] + "</h3>"));
        }
    }

    @Test
    public void loginAgreementLinkOpensTheUserAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.user_agareement_textview));
        Activity document = next(login);
        assertEquals("用户服务协议", text(document, R.id.user_type_textview));
    }

    @Test
    public void feedbackWithAPhotoIsStored() throws Exception {
        User user = server.loginAs("13800000012");
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(folder.newFile(name))) {
                // Two 4×4 PNG files give the picker real images to list from the temporary folder.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("imagepicker.dir", folder.getRoot().getPath());

        FeedBackActivity feedback = start(FeedBackActivity.class);
        // Picks a feedback category; the stored type checked below is "3".
        click(feedback.findViewById(R.id.other_relativelayout));
        ((EditText) feedback.findViewById(R.id.input_feed_back_edittext)).setText("箱子满了");
        ((EditText) feedback.findViewById(R.id.telephone_input_edittext)).setText("13900000000");
        RecyclerView photos = feedback.findViewById(R.id.recyclerView);
        // After i photos the add tile is child i, so round i clicks the tile, picks grid item i
        // and confirms.
        for (int i = 0; i < 2; i++) {
            click(photos.getChildAt(i)); // the add tile, after the photos picked
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
            GridView grid = picker.findViewById(R.id.imagepicker_grid);
            grid.performItemClick(null, i, i);
            click(picker.findViewById(R.id.imagepicker_confirm));
            // Hands the picker's result code and intent back to the feedback screen as its
            // activity result.
            shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // A copy of i that the lambda can capture, since the loop variable is not effectively
            // final.
            int picked = i + 1;
            TestBackend.await(() -> feedback.imagelist.size() == picked);
        }
        // the first photo is deleted in its preview: one photo stays, shown once and sent
        click(photos.getChildAt(0));
        Intent preview = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Activity previewer = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview).setup().get();
        click(previewer.findViewById(R.id.imagepicker_delete));
        shadowOf(feedback).receiveResult(preview, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
        TestBackend.await(() -> feedback.imagelist.size() == 1);
        // Two adapter items remain: the one photo and the add tile.
        assertEquals(2, photos.getAdapter().getItemCount());

        click(feedback.findViewById(R.id.commot_feedback_btn));
        TestBackend.await(feedback::isFinishing);
        assertEquals("提交反馈内容成功", ShadowToast.getTextOfLatestToast());
        // The backend stores the submitted form on the user; its images list should equal the
        // screen's list of uploaded URLs.
        Map<String, Object> stored = user.feedbacks.get(0);
        assertEquals("3", stored.get("type"));
        assertEquals("箱子满了", stored.get("content"));
        assertEquals("13900000000", stored.get("mobile"));
        assertEquals(feedback.imagelist, stored.get("images"));
        assertTrue(feedback.imagelist.get(0).startsWith(server.backend.url() + "/uploads/"));
    }

    @Test
    public void feedbackWithNoTextIsRefusedAndTheFormStays() {
        User user = server.loginAs("13800000012");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // Submitting with no text shows a toast and does not close the form.
        click(feedback.findViewById(R.id.commot_feedback_btn));
        assertEquals("提交意见反馈", ShadowToast.getTextOfLatestToast());
        // The log entry under the screen's tag marks that the refusal has been handled. Only then
        // are the open screen, the unchanged toast and the empty store checked.
        TestBackend.await(() -> !ShadowLog.getLogsForTag(FeedBackActivity.TAG).isEmpty());
        assertFalse(feedback.isFinishing());
        assertEquals("提交意见反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(user.feedbacks.isEmpty());
    }

    @Test
    public void helpCenterListsQuestionsAndCallsTheHotline() throws Exception {
        HelpCenterActivity help = start(HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.help_center_common_problem_recyclerview);
        // The adapter is set only once the list arrives, so both a non-null adapter and 4 laid-out
        // rows are awaited.
        TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        assertEquals("如何预约上门回收？", ((TextView) list.getChildAt(0).findViewById(R.id.help_center_commom_problean_title_textview)).getText().toString());
        click(list.getChildAt(1));
        Activity details = next(help);
        assertEquals("积分有什么用？", text(details, R.id.title));
        // The answer's HTML is read straight after setup, without awaiting it, unlike the legal
        // documents.
        String html = shadowOf(details.<WebView>findViewById(R.id.show_probleam_detials_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("积分商城"));

        click(help.findViewById(R.id.call_phone_relativelayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDetermine));
        // without the call permission it is asked for and nothing is called yet
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(help).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action; after
        // that nothing else is queued, so no call was made.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(help).getNextStartedActivity().getAction());
        assertNull(shadowOf(help).getNextStartedActivity());
        // With the permission granted, confirming in the latest dialog again starts ACTION_CALL to
        // the hotline number.
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDetermine));
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10000000000", call.getDataString());
    }

    @Test
    public void helpCenterKeepsAnEmptyListWhenTheServerRefuses() {
        // Routes the help list to a failure reply before the screen asks, so the screen never gets
        // data.
        server.backend.route("/api/help/list", call -> Reply.fail("服务器繁忙"));
        HelpCenterActivity help = start(HelpCenterActivity.class);
        TestBackend.settle();
        // The adapter is only set on success, so a null adapter means the list stayed empty.
        assertNull(((RecyclerView) help.findViewById(R.id.help_center_common_problem_recyclerview)).getAdapter());
    }

    @Test
    public void aboutUsShowsTheVersionAndGoesBack() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // The version label shows the same "V1.0" as the settings screen.
        assertEquals("V1.0", text(about, R.id.about_us_version_textview));
        click(about.findViewById(R.id.about_us_back_relativelayout));
        assertTrue(about.isFinishing());
    }
}
