/*
 * Launches the app under Robolectric the way a home-screen tap would, follows each screen the app
 * starts by itself, then draws the top screen into a PNG file and prints its visible texts. start
 * drives the run. launch resolves the manifest's launcher and keeps building activities from
 * nextOwnActivity until none is left, and printTexts walks the view tree. The TestBackend rule
 * sets the server address before the test runs.
 */
package com.ixlevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): starts the app under Robolectric as Android would, with the
 * stand-in backend running, then writes a screenshot of the screen to target/screen.png and the
 * texts it shows to stdout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so launch must have set the screen up
        // first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality hint and keeps the exact pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + " (" + file.getAbsolutePath() + ")");
        printTexts(decor);
    }

    /**
     * Starts the launcher activity that the manifest names and follows the app's own activities
     * that it starts in turn; answers the one on top.
     */
    public static Activity launch() throws ClassNotFoundException {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        // Resolving the MAIN/LAUNCHER intent limited to the app's package gives the manifest's
        // launcher activity; the same intent is then aimed at it explicitly.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Intent intent = main.setClassName(app, launcher.activityInfo.name);
        Activity top = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity to resumed and visible, and idling the main looper then runs
            // the work the app posted, such as starting its next screen.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            top = controller.get();
            // Each pass replaces top with the newest screen; the loop ends when the app has
            // started no further screen of its own.
            intent = nextOwnActivity(app);
        }
        return top;
    }

    private static Intent nextOwnActivity(String app) {
        Intent next;
        // Drains the queue of started intents and drops those with no explicit component or
        // outside the app's package, such as a share or dial intent; the first intent of the app's
        // own is returned and the rest stay queued.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith(app)) {
                return next;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so none of its children is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, so an empty field hinted Name prints
            // [Name]; a view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint() == null ? "" : "[" + text.getHint() + "]");
            if (!shown.isEmpty()) {
                System.out.println(shown);
            }
        }
        // EditText and Button are TextViews too; children are visited in child order, depth first.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
