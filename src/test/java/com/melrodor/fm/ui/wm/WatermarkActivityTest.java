/*
 * Robolectric tests for two screens. In the first, a signed-in user presses parse on
 * WatermarkActivity, and the hidden output group must become visible with the video's title and a
 * player URL ending in the file's name. In the second, WebVideoActivity's presenter must be a
 * WebVideoPresenterImpl whose view is that same activity.
 */
package com.melrodor.fm.ui.wm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.torlavia.nowm.module.webvideo.WebVideoActivity;
import com.torlavia.nowm.module.wm.WatermarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.video.core.module.webvideo.WebVideoPresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class WatermarkActivityTest {

    @Test
    public void parseShowsTheVideo() {
        Users.signIn("token-user-1", 0, 0);
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        // The output group starts hidden, so seeing it turn visible later proves the parse has
        // finished.
        assertEquals(View.GONE, activity.vOutputGroup.getVisibility());
        Users.click(activity.findViewById(R.id.watermark_input_parse));
        await(() -> activity.vOutputGroup.getVisibility() == View.VISIBLE);
        assertEquals("海边日落延时摄影", activity.vVideoTitle.getText().toString());
        assertTrue(activity.vVideoPlayer.getCurrentUrl().toString().endsWith("/sunset.mp4"));
    }

    @Test
    public void webVideoOpensWithItsPresenter() {
        WebVideoActivity activity = Robolectric.buildActivity(WebVideoActivity.class).setup().get();
        // The cast fails unless the presenter is a WebVideoPresenterImpl, and assertSame requires
        // the very same activity object, not an equal one.
        assertSame(activity, ((WebVideoPresenterImpl) activity.presenter).view);
    }
}
