/*
 * Reaches ClearWatermarkFragment through MainActivity's pager and checks where each entrance leads
 * for guests and signed-in users, and how the result of the video picker is handled. tap() builds
 * the host once per test, switches to the watermark tab and takes the pager's current item. It
 * then clicks a view and returns the intent that click started. Picker results are fed straight
 * into onActivityResult with content URIs that Users.provide backs with cursors.
 */
package com.melrodor.fm.ui.wm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrodor.fm.MainActivity;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.ui.home.JoinVipActivity;
import com.melrodor.fm.ui.home.LoginActivity;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.torlavia.nowm.module.webvideo.WebVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class ClearWatermarkFragmentTest {

    private MainActivity host;
    private ClearWatermarkFragment fragment;

    private Intent tap(int id) {
        // Built on the first tap only, so later taps in the same test reuse the same fragment and
        // the same queue of started intents.
        if (host == null) {
            host = Robolectric.buildActivity(MainActivity.class).setup().get();
            host.findViewById(R.id.tvWatermark).performClick();
            ViewPager pager = host.findViewById(R.id.vpMain);
            fragment = (ClearWatermarkFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            // The first argument is the failure message; the check requires that an animation was
            // started on wmEntrance.
            assertFalse("entrance animation", shadowOf(fragment.wmEntrance).getAnimations().isEmpty());
        }
        Users.click(fragment.getView().findViewById(id));
        // Each call consumes the intent it returns, so the next tap sees only its own.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void guestsAreSentToLoginButGuideAndShareOpen() {
        for (int id : new int[]{R.id.btn_wm_clear_adv, R.id.btn_wm_clear_adv_oneshot, R.id.entrance_batch_parse, R.id.entrance_modify_md5}) {
            // Every one of these four entrances sends a guest to LoginActivity. The guide and
            // share entrances work without signing in.
            assertEquals(LoginActivity.class.getName(), screen(tap(id)));
        }
        Intent guide = tap(R.id.entrance_how_to_clear);
        assertEquals(InAppBrowserActivity.class.getName(), screen(guide));
        assertEquals("http://static.example/guide/html/qsy.html", guide.getStringExtra("url"));
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.entrance_share).getAction());
    }

    @Test
    public void signedInUsersOpenTheEntrances() {
        Users.signIn("token-wm", 0, 0);
        assertEquals(ClearWatermarkActivity.class.getName(), screen(tap(R.id.btn_wm_clear_adv)));
        assertEquals(WebVideoActivity.class.getName(), screen(tap(R.id.btn_wm_clear_adv_oneshot)));
        assertEquals(MD5ModifyActivity.class.getName(), screen(tap(R.id.entrance_modify_md5)));
        Intent join = tap(R.id.entrance_batch_parse);
        assertEquals(JoinVipActivity.class.getName(), screen(join));
        // The batch entrance sends a signed-in non-VIP to JoinVipActivity with type 0. After
        // signing in again with 1 as the second argument, the same entrance opens
        // BatchParseActivity.
        assertEquals(0, join.getIntExtra("type", -1));
        Users.signIn("token-wm", 1, 30);
        assertEquals(BatchParseActivity.class.getName(), screen(tap(R.id.entrance_batch_parse)));
    }

    @Test
    public void aPickedVideoOpensMd5Modify() {
        // The tap only builds the host and fragment; its chooser intent is consumed here, so later
        // checks see only what the picker result starts.
        tap(R.id.entrance_share);
        Uri picked = Uri.parse("content://picker.test/video/7");
        // Backs the picked URI with a _data column holding the file path, which becomes the "path"
        // extra for MD5ModifyActivity.
        Users.provide(host.getContentResolver(), picked, "_data", "/sdcard/DCIM/v7.mp4");
        fragment.onActivityResult(255, Activity.RESULT_OK, new Intent().setData(picked));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(MD5ModifyActivity.class.getName(), screen(open));
        assertEquals("/sdcard/DCIM/v7.mp4", open.getStringExtra("path"));
        // A cancelled pick with no data starts nothing.
        fragment.onActivityResult(255, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPickWithoutAPathIsIgnored() {
        tap(R.id.entrance_share);
        // Covers three failures: a cursor with the _data column but no rows, a cursor without that
        // column, and a URI with no provider behind it. None of them starts an activity.
        RoboCursor noRows = Users.provide(host.getContentResolver(), Uri.parse("content://picker.test/video/8"), "_data");
        RoboCursor noColumn = Users.provide(host.getContentResolver(), Uri.parse("content://picker.test/video/9"), "_display_name", "v8.mp4");
        for (String picked : new String[]{"content://picker.test/video/8", "content://picker.test/video/9", "content://nothing.test/video/1"}) {
            fragment.onActivityResult(255, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
            assertEquals(null, shadowOf(host).getNextStartedActivity());
        }
        // Both cursors that were queried must be closed even though no path was found.
        assertTrue(noRows.isClosed() && noColumn.isClosed());
    }
}
