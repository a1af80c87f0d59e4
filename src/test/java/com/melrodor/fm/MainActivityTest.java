/*
 * Robolectric tests of the main screen. They cover the tab labels, icons and pager, the
 * new-membership reminder driven by a stored creation time, the clipboard link offer on window
 * focus, and the user fetched at start. Each test builds a fresh MainActivity, with any stored
 * values set before it is built.
 */
package com.melrodor.fm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrodor.fm.college.CollegeFragment;
import com.melrodor.fm.home.HomeFragment;
import com.melrodor.fm.home.SearActivity;
import com.melrodor.fm.sourcematerial.SourceMaterialFragment;
import com.melrodor.fm.ui.wm.ClearWatermarkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void labelsIconsAndSwipesShowTheirPage() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.vpMain);
        // The pager order runs from index 0, home, to index 4, mine; the label and icon checks
        // below rely on these indexes.
        Class<?>[] tabs = {HomeFragment.class, ClearWatermarkFragment.class, CollegeFragment.class,
                SourceMaterialFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        main.findViewById(R.id.tvSource).performClick();
        assertEquals(3, pager.getCurrentItem());
        // The selected tab's label turns #FF0000 and the others go back to #666666.
        assertEquals(Color.parseColor("#FF0000"), color(main, R.id.tvSource));
        assertEquals(Color.parseColor("#666666"), color(main, R.id.tvHomePage));

        pager.setCurrentItem(1);
        assertEquals(Color.parseColor("#FF0000"), color(main, R.id.tvWatermark));
        assertEquals(Color.parseColor("#666666"), color(main, R.id.tvSource));

        // The i-th icon in this array must select page i; the order of the ids is what ties each
        // icon to its page.
        int[] icons = {R.id.rbHomePage, R.id.rbCollege, R.id.rbTools, R.id.rbSort, R.id.rbMine};
        for (int i = 0; i < icons.length; i++) {
            main.findViewById(icons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void aNewMembershipIsRemindedOnStartAndOnTheMinePage() {
        // A creation time of now counts as new: one reminder dialog appears at start, and tapping
        // the member label shows a second.
        SpStorage.getInstance().put("createVipTime", System.currentTimeMillis());
        MainActivity main = start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        main.findViewById(R.id.tvMember).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anOldMembershipIsNotReminded() {
        // Five days back (5 × 24 × 3 600 000 = 432 000 000 ms) is old enough that neither the
        // start nor the member label shows a dialog.
        SpStorage.getInstance().put("createVipTime", System.currentTimeMillis() - 5 * 24 * 3600_000L);
        MainActivity main = start();
        main.findViewById(R.id.tvMember).performClick();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aCopiedLinkOffersItsParsePageOnce() {
        MainActivity main = start();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds two links; only the first is offered and passed on.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://v.example/s/abc 看看这个视频 http://v.example/s/def"));
        // Regaining window focus is what makes the screen check the clipboard.
        main.onWindowFocusChanged(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Once a looper pass has laid out the dialog, its image must be wider than half the
        // screen.
        assertTrue("not squeezed", dialog.findViewById(R.id.imgHXClip).getWidth() > main.getResources().getDisplayMetrics().widthPixels / 2);
        assertEquals("http://v.example/s/abc", ((TextView) dialog.findViewById(R.id.imgHXClipLink)).getText().toString());
        dialog.findViewById(R.id.imgHXClip).performClick();
        Intent parse = shadowOf(main).getNextStartedActivity();
        assertEquals(SearActivity.class.getName(), parse.getComponent().getClassName());
        // Tapping the image opens the search screen with the link in searchContent and closes the
        // dialog.
        assertEquals("http://v.example/s/abc", parse.getStringExtra("searchContent"));
        assertFalse(dialog.isShowing());

        main.onWindowFocusChanged(true);
        assertEquals("the same text is offered once", 1, ShadowDialog.getShownDialogs().size());

        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://v.example/s/xyz"));
        main.onWindowFocusChanged(true);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.imgDialogClose).performClick();
        assertFalse(second.isShowing());

        // Text without a link opens nothing, so the count stays at two: the first offer and the
        // one for the xyz link.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "没有链接的文字"));
        main.onWindowFocusChanged(true);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startFetchesAndStoresTheUser() {
        SpStorage.getInstance().put("token", "token-user-1");
        start();
        // The fetch is asynchronous, so the test waits for the stored name before checking the id
        // the backend returned.
        await(() -> "素材达人".equals(SpStorage.getInstance().getString("userName", "")));
        assertEquals(1L, SpStorage.getInstance().getLong("userId", 0));
    }
}
