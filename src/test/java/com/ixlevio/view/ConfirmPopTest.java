package com.ixlevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The resource pipeline: a layout from src/main/res inflated by first-commit code. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPopTest {

    @Test
    public void popupShowsThePolicyTextAndReportsTheAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> answers = new ArrayList<>();
        ConfirmPop pop = new ConfirmPop(activity);
        pop.setSystemParameter(answers::add);

        pop.showPopupWindow(activity.getWindow().getDecorView());
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        TextView text = content.findViewById(R.id.cv_content);
        assertTrue(text.getText().toString().contains("隐私政策"));

        content.findViewById(R.id.cv_content).performClick();
        content.findViewById(R.id.cv_Cancel).performClick();
        assertEquals(List.of(99, -10), answers);
        assertTrue(!window.isShowing());
    }
}
