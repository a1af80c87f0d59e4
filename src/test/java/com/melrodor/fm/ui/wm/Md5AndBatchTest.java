/*
 * Robolectric tests for MD5ModifyActivity and BatchParseActivity. The first test writes a fake
 * video to the app's cache directory and opens the screen with its path. It checks that a
 * byte-different copy is written and that both hash labels match hashes recomputed from disk. It
 * then checks that a failed modify clears both labels. The second test checks that a screen opened
 * without a path starts a pick and still has no path after the pick returns. The third test checks
 * that a batch parse gives one result view per non-blank link, including the failed one.
 */
package com.melrodor.fm.ui.wm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Md5AndBatchTest {

    @Test
    public void md5ModifyWritesACopyWithAnotherMd5() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "not really a video".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MD5ModifyActivity.class).putExtra("path", video.getPath());
        MD5ModifyActivity activity = Robolectric.buildActivity(MD5ModifyActivity.class, intent).setup().get();
        // The copy's path is read from md5Path only after md5New has text.
        await(() -> activity.md5New.length() > 0);
        File copy = new File(activity.md5Path.getText().toString());
        // The copy must differ from the original byte for byte, since that difference is what
        // gives it another MD5.
        assertFalse(Arrays.equals(Files.readAllBytes(video.toPath()), Files.readAllBytes(copy.toPath())));
        // Each expected label is built from the resource string and a hash computed here from the
        // file on disk, not from what the activity stored.
        assertEquals(activity.getString(R.string.md5_old, MD5ModifyActivity.md5(video)), activity.md5Old.getText().toString());
        assertEquals(activity.getString(R.string.md5_new, MD5ModifyActivity.md5(copy)), activity.md5New.getText().toString());
        assertFalse(activity.md5Old.getText().toString().endsWith(MD5ModifyActivity.md5(copy)));
        // This file is never created, so modify has nothing to read.
        activity.modify(new File(video.getParent(), "gone.mp4").getPath());
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // A summed length of zero means both labels were emptied after the failure.
        assertEquals(0, activity.md5Old.length() + activity.md5New.length());
    }

    @Test
    public void md5ModifyWithoutAPathLetsTheUserPick() {
        // This intent has no "path" extra, so nothing is hashed at start.
        MD5ModifyActivity activity = Robolectric.buildActivity(MD5ModifyActivity.class).setup().get();
        assertEquals(0, activity.md5Old.length());
        activity.findViewById(R.id.btn_md5_pick).performClick();
        // The pick button must start an activity for a result, and the test replays that same
        // intent below.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://picker.test/video/9");
        Users.provide(activity.getContentResolver(), picked, "_display_name", "v9.mp4");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Even after a RESULT_OK with a content URI, the path label stays empty.
        assertEquals(0, activity.md5Path.length());
    }

    @Test
    public void batchParseListsEachLink() {
        Users.signIn("token-user-1", 1, 30);
        BatchParseActivity activity = Robolectric.buildActivity(BatchParseActivity.class).setup().get();
        // The input has two links and a blank line, yet two views are expected, so the blank line
        // must add no entry.
        activity.links.setText("https://v.kuaishou.com/5fQx2a\n\nhttps://v.douyin.com/nothing\n");
        activity.findViewById(R.id.btn_batch_parse).performClick();
        await(() -> activity.results.getChildCount() == 2);
        assertTrue(((TextView) activity.results.getChildAt(0)).getText().toString().startsWith("三分钟学会绿幕抠像\nhttp"));
        // A failed link shows the link itself, then the failure text on the next line.
        assertEquals("https://v.douyin.com/nothing\n解析失败", ((TextView) activity.results.getChildAt(1)).getText().toString());
    }
}
