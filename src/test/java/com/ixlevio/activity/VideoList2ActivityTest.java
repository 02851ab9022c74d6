/*
 * Checks, under Robolectric with a TestBackend rule, that the video list screen fills its list
 * from the backend with three entries, and that tapping one of them hands that entry's video to
 * the screen's player and starts it.
 */
package com.ixlevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoList2ActivityTest {

    @Rule
    public TestBackend server = new TestBackend();

    @Test
    public void listsThePromoVideosAndPlaysTheTappedOne() {
        server.loginAs("13800000006");
        VideoList2Activity videos = Robolectric.buildActivity(VideoList2Activity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.video_list_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Idling the main looper lets the list lay out its rows, so getChildAt(1) returns the
        // second row's view rather than null.
        shadowOf(Looper.getMainLooper()).idle();

        // The second row must carry the recycling promo; the shadow player records the URI it was
        // given and whether start was called.
        list.getChildAt(1).performClick();
        ShadowVideoView player = shadowOf((VideoView) videos.findViewById(R.id.video_list_videoview));
        assertTrue(player.getVideoURIString().endsWith("/static/promo-recycling.mp4"));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
