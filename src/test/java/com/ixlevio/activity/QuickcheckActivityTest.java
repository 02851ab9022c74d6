/*
 * Opens the quick check screen on a given page and checks what its WebView pages load from
 * TestBackend. Typing a keyword into the search field is enough to start a search, with no button
 * press. The spoken-word and photo tests go through the voice and photo screens it starts. Speech
 * results come from a system property, and the camera is replaced by a shadow whose photo carries
 * a text comment. The last test routes the upload to a failure to check that the photo button
 * comes back.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlevio.R;
import com.ixlevio.TestBackend;
import com.ixlevio.main.quickcheckfagment.HarmFulWasterFragment;
import com.ixlevio.main.quickcheckfagment.RecyclableFragment;

import backend.Reply;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QuickcheckActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    /** Opens the quick check as Home's category tile does. */
    private QuickcheckActivity open(int currentItem) {
        // The currentItem extra picks the starting page; the tests use 3 for the harmful waste
        // page, 0 for recyclables, 1 for the voice test and 2 for the photo tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickcheckActivity.class);
        intent.putExtra("currentItem", currentItem);
        return Robolectric.buildActivity(QuickcheckActivity.class, intent).setup().get();
    }

    private static View page(QuickcheckActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type, and fails the test with the
        // page's name when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String shown(View page) {
        WebView web = page.findViewById(R.id.recyclable_waster_recyclerview);
        // Gives an empty string until the WebView has loaded anything, so awaits can poll it
        // before the first load.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Runs the next activity that the screen started, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void harmfulTileShowsItsPageAndAKeywordGetsItsCategory() {
        QuickcheckActivity activity = open(3);
        View page = page(activity, HarmFulWasterFragment.class);
        TestBackend.await(() -> shown(page).contains("废电池"));
        // The title bar's background must be a plain ColorDrawable for this cast to work.
        assertEquals(0xFFE53935, ((ColorDrawable) page.findViewById(R.id.rl_title).getBackground()).getColor());
        assertEquals("有害垃圾", ((TextView) page.findViewById(R.id.kitchen_waste_textview)).getText().toString());

        ((EditText) activity.findViewById(R.id.input_find_content_edittext)).setText("废电池");
        // The result replaces the page's default content completely, hence the exact match,
        // leading newline included.
        TestBackend.await(() -> shown(page).equals("\n电池：有害垃圾"));
    }

    @Test
    public void emptyKeywordAsksForOneAndAnUnknownWordShowsTheServersMessage() {
        QuickcheckActivity activity = open(0);
        View page = page(activity, RecyclableFragment.class);
        TestBackend.await(() -> shown(page).contains("可回收垃圾"));
        EditText keyword = activity.findViewById(R.id.input_find_content_edittext);

        // A keyword of only spaces counts as empty: the toast asks for one and the page keeps its
        // earlier content.
        keyword.setText("  ");
        // Idling lets any work posted by the text change run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(page).contains("可回收垃圾"));

        keyword.setText("月球");
        TestBackend.await(() -> shown(page).equals("\n          没有找到“月球”的分类"));
    }

    @Test
    public void theWordSpokenGetsItsCategory() {
        // The words the speech recognizer hands back come from this property, and the finally
        // block clears it so later tests don't inherit it.
        System.setProperty("speech.words", "香蕉皮");
        try {
            QuickcheckActivity quickcheck = open(1);
            quickcheck.findViewById(R.id.iv_to_voice_recognize).performClick();
            RecognizeCategoryByAudioActivity activity = next(quickcheck, RecognizeCategoryByAudioActivity.class);

            View button = activity.findViewById(R.id.hold_to_speak_btn);
            long now = SystemClock.uptimeMillis();
            // The down is followed by an idle and then an up 500 ms later with the same down time,
            // making one press-and-hold on the speak button.
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
            button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 10, 10, 0));
            TextView category = activity.findViewById(R.id.tv_category_result);
            TestBackend.await(() -> category.getText().toString().equals("香蕉皮：厨余垃圾"));
            assertEquals("您说的是香蕉皮", ((TextView) activity.findViewById(R.id.tv_result_label)).getText().toString());
        } finally {
            System.clearProperty("speech.words");
        }
    }

    /** Robolectric's camera, whose photo is a JPEG with a comment naming what it shows. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Builds a tiny JPEG made of a start marker, a comment segment and an end marker, and
         * hands it straight to the jpeg callback; the shutter and raw callbacks are never called.
         * The segment length is the comment's byte count plus 2: the UTF-8 text takes 12 bytes, so
         * the length is 14. The high length byte is written as 0, so this works only for comments
         * shorter than 254 bytes.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            byte[] comment = "一节电池".getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xFE, 0, (byte) (comment.length + 2)}, 0, 6);
            photo.write(comment, 0, comment.length);
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD9}, 0, 2);
            jpeg.onPictureTaken(photo.toByteArray(), null);
        }
    }

    @Test
    @Config(shadows = PhotoCamera.class)
    public void aPhotoIsUploadedAndWhatItShowsIsListed() {
        QuickcheckActivity quickcheck = open(2);
        quickcheck.findViewById(R.id.iv_to_photo_recognize).performClick();
        RecognizeCategoryByTakePhotoActivity activity = next(quickcheck, RecognizeCategoryByTakePhotoActivity.class);

        View takePhoto = activity.findViewById(R.id.take_photo_btn);
        takePhoto.performClick();
        TextView result = activity.findViewById(R.id.speekresult_textview);
        // The name read from the photo's comment is listed, followed by a newline.
        TestBackend.await(() -> result.getText().toString().equals("电池\n"));
        assertEquals("拍照成功", ShadowToast.getTextOfLatestToast());
        // The button is enabled again after a successful upload.
        assertTrue(takePhoto.isEnabled());
    }

    @Test
    @Config(shadows = PhotoCamera.class)
    public void anUploadReplyOfAnotherShapeLetsAnotherPhotoBeTaken() {
        // Every upload gets a failure reply carrying this message instead of the usual answer.
        server.backend.route("/api/common/upload", call -> Reply.fail("上传失败"));
        QuickcheckActivity quickcheck = open(2);
        quickcheck.findViewById(R.id.iv_to_photo_recognize).performClick();
        RecognizeCategoryByTakePhotoActivity activity = next(quickcheck, RecognizeCategoryByTakePhotoActivity.class);

        View takePhoto = activity.findViewById(R.id.take_photo_btn);
        takePhoto.performClick();
        // The photo button coming back on marks the end of the failed upload.
        TestBackend.await(takePhoto::isEnabled);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.upload_progress_bar).getVisibility());
    }
}
