/*
 * Robolectric tests of the home tab, the category material pages, the video screen and the link
 * search. show() places a fragment in a bare AppCompatActivity; tests then read its binding, click
 * views and pop the Intents the host started. Several tests reach a running backend, whose base
 * URL comes from the backend.url system property, and poll with TestUtil.await until its answers
 * land. VIP state is switched mid-test by writing vipGrade to SpStorage, so the same screen is
 * checked before and after.
 */
package com.melrodor.fm.home;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.melrodor.fm.MainActivity;
import com.melrodor.fm.R;
import com.melrodor.fm.databinding.TabsPagerBinding;
import com.melrodor.fm.mine.MemberActivity;
import com.melrodor.fm.sourcematerial.SourceMaterialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.common.core.parse.bean.UnifiedParseData;
import app.main.core.util.SpStorage;
import common.core.app.databinding.ActivityHomeVideoBinding;
import common.core.app.databinding.FragmentHomeBinding;
import common.core.app.databinding.FragmentSearchBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private AppCompatActivity host;

    private <F extends Fragment> F show(F fragment) {
        // Each call builds a new host, so started() only sees Intents from the latest shown
        // fragment.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and binding exist when show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheCategoriesAndSearchesALink() {
        FragmentHomeBinding b = show(new HomeFragment()).getViewDataBinding();
        TabLayout tabs = b.tabLayout;
        assertEquals(13, tabs.getTabCount());
        String[] names = {"素材包", "推荐", "绿幕特效", "搞笑素材", "豪车跑车", "高清素材", "音乐提取", "高清壁纸", "片头片尾", "倒计时", "经典转场", "4K高清", "文字特效"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
        Bundle first = ((FragmentPagerAdapter) b.viewPager.getAdapter()).getItem(0).getArguments();
        // The first page's arguments hold position 13 and indexId 1, which are independent keys,
        // as the later test building a page from position 0 and indexId 1 shows.
        assertEquals(13, first.getInt("position"));
        assertEquals(1, first.getInt("indexId"));
        // Selecting tab 2 gives it a custom TextView at 20sp, converted to pixels with the display
        // metrics for the comparison; unselected tab 0 has no custom view.
        tabs.getTabAt(2).select();
        TextView selected = (TextView) tabs.getTabAt(2).getCustomView();
        assertEquals("绿幕特效", selected.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, host.getResources().getDisplayMetrics()), selected.getTextSize(), 0.01);
        assertNull(tabs.getTabAt(0).getCustomView());

        assertEquals(View.VISIBLE, b.vipLayout.getVisibility());
        b.memberButton.performClick();
        assertEquals(MemberActivity.class.getName(), started().getComponent().getClassName());

        // Search extracts the URL from the surrounding text. Without VIP no activity starts; after
        // vipGrade is set, only the extracted URL reaches SearActivity as searchContent, and text
        // with no URL starts nothing.
        b.searchLin.getSearchEdit().setText("看看这个 https://v.clips.example/7Hk2Qa/ 复制打开");
        b.searchLin.getSearchButton().performClick();
        assertNull("not a VIP", started());
        SpStorage.getInstance().put("vipGrade", 1);
        b.searchLin.getSearchButton().performClick();
        Intent search = started();
        assertEquals(SearActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("https://v.clips.example/7Hk2Qa/", search.getStringExtra("searchContent"));
        b.searchLin.getSearchEdit().setText("没有链接的文字");
        b.searchLin.getSearchButton().performClick();
        assertNull(started());
    }

    @Test
    public void vipType8HidesTheVipLayout() {
        // vipType 8 is stored before the fragment is created, so the layout is hidden from its
        // first bind.
        SpStorage.getInstance().put("vipType", 8);
        assertEquals(View.GONE, show(new HomeFragment()).getViewDataBinding().vipLayout.getVisibility());
    }

    @Test
    public void materialsOfACategoryOpenTheVideoThatAVipDownloads() throws Exception {
        HomeDataFragment fragment = new HomeDataFragment();
        Bundle args = new Bundle();
        // position and indexId select the category; the backend answers this one with two
        // materials.
        args.putInt("position", 0);
        args.putInt("indexId", 1);
        fragment.setArguments(args);
        ListView list = show(fragment).getViewDataBinding().pageList;
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("no empty text above the rows", View.GONE, fragment.getViewDataBinding().pageText.getVisibility());
        // Clicking position 1 opens the second material in HomeVideoActivity with its title and an
        // isVip flag.
        list.performItemClick(null, 1, 1);
        Intent video = started();
        assertEquals(HomeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("海边日落航拍", video.getStringExtra("videoTitle"));
        assertTrue(video.getBooleanExtra("isVip", false));
        SpStorage.getInstance().put("vipGrade", 1);
        // With vipGrade 1, the download from that Intent saves the file under the app's external
        // Movies directory, where it is compared byte by byte with the backend's media file.
        Robolectric.buildActivity(HomeVideoActivity.class, video).setup().get().getViewDataBinding().downloadButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "sunset.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/media/sunset.mp4")), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void sourceMaterialHasAPageForEachCategoryOfTheMaterialIndex() {
        TabsPagerBinding b = show(new SourceMaterialFragment()).getViewDataBinding();
        // The tab count waits on the material index answer; page 1 is built from that index with
        // position 3 and indexId 2.
        await(() -> b.tabLayout.getTabCount() == 2);
        assertEquals("绿幕特效", b.tabLayout.getTabAt(1).getText().toString());
        HomeDataFragment page = (HomeDataFragment) ((FragmentPagerAdapter) b.viewPager.getAdapter()).getItem(1);
        assertEquals(3, page.getArguments().getInt("position"));
        assertEquals(2, page.getArguments().getInt("indexId"));
    }

    private ActivityHomeVideoBinding video(String url, boolean isVip) {
        // Builds the video screen directly from an Intent, skipping the list, so any URL and VIP
        // flag can be tried.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVideoActivity.class)
                .putExtra("videoUrl", url).putExtra("videoTitle", "海边的风").putExtra("isVip", isVip);
        return Robolectric.buildActivity(HomeVideoActivity.class, intent).setup().get().getViewDataBinding();
    }

    @Test
    public void theVideoPlaysAndDownloadsForThoseAllowed() throws Exception {
        // Any reachable URL can be downloaded; the saved file is named after the URL's last path
        // segment, as the info file below shows.
        String url = System.getProperty("backend.url") + "v1/service/info";
        ActivityHomeVideoBinding b = video(url, true);
        assertEquals("海边的风", b.titleBar.getTitleContent().getText().toString());
        assertEquals(url, shadowOf((VideoView) b.videoPlayer.getChildAt(0)).getVideoURIString());
        // isVip true blocks the download with a toast while the user has no VIP, whereas isVip
        // false lets anyone download.
        b.downloadButton.performClick();
        assertEquals("开通会员才可以下载哦", ShadowToast.getTextOfLatestToast());

        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "info");
        video(url, false).downloadButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("fm_service"));
        // The file is deleted so the next await can see the VIP download recreate it.
        assertTrue(file.delete());

        SpStorage.getInstance().put("vipGrade", 1);
        // b is the VIP-only screen from before; with vipGrade now 1, its download goes through.
        b.downloadButton.performClick();
        await(file::exists);
        // An address the download cannot reach ends in the failure toast.
        video("http://127.0.0.1:1/none.mp4", false).downloadButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
    }

    @Test
    public void aVipWhoseDateHasPassedIsNoVipOnMineAndAtTheVipDownload() {
        // This user's expiry date is in the past. Once the user fetch stores the name, the stored
        // vipGrade 1 no longer counts: the expiry line is hidden and the VIP download is refused.
        SpStorage.getInstance().put("token", "token-user-2");
        SpStorage.getInstance().put("vipGrade", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "往年会员".equals(SpStorage.getInstance().getString("userName", "")));
        main.findViewById(R.id.tvMember).performClick();
        // A condition that is already true makes await idle the looper once, running the work the
        // tab click posted.
        await(() -> true);
        assertEquals(View.GONE, main.findViewById(R.id.expire_view).getVisibility());
        video(System.getProperty("backend.url") + "api/video/file/sunset.mp4", true).downloadButton.performClick();
        assertEquals("开通会员才可以下载哦", ShadowToast.getTextOfLatestToast());
    }

    private FragmentSearchBinding page(TabsPagerBinding b, int position) {
        b.viewPager.setCurrentItem(position);
        await(() -> true);
        // FragmentPagerAdapter tags each fragment it adds as android:switcher:<pager
        // id>:<position>, so this finds the page the pager actually attached rather than a fresh
        // getItem instance.
        return ((SearchFragment) ((AppCompatActivity) b.viewPager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + b.viewPager.getId() + ":" + position)).getViewDataBinding();
    }

    private String title(TabsPagerBinding b) {
        // getItem(0) is read only for its arguments, where the parse result is stored as a
        // serializable UnifiedParseData.
        Bundle args = ((FragmentPagerAdapter) b.viewPager.getAdapter()).getItem(0).getArguments();
        return ((UnifiedParseData) args.getSerializable("requestData")).title;
    }

    private TabsPagerBinding parse(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearActivity.class).putExtra("searchContent", link);
        return Robolectric.buildActivity(SearActivity.class, intent).setup().get().getBinding();
    }

    @Test
    public void aParsedLinkShowsItsPosterOnTheSearchPages() {
        // A parsed link yields four pages; each one keeps its position-numbered empty text hidden
        // and shows the poster.
        TabsPagerBinding b = parse("https://v.clips.example/7Hk2Qa");
        await(() -> b.viewPager.getAdapter() != null);
        assertEquals(4, b.tabLayout.getTabCount());
        String[] empty = {"暂无图片0", "暂无图片1", "暂无视频2", "暂无文案3"};
        for (int i = 0; i < 4; i++) {
            FragmentSearchBinding p = page(b, i);
            assertEquals(empty[i], p.emptyLayout.getText().toString());
            assertEquals(View.GONE, p.emptyLayout.getVisibility());
            assertEquals(View.VISIBLE, p.posterImage.getVisibility());
        }
        FragmentSearchBinding shown = page(b, 3);
        await(() -> shown.posterImage.getDrawable() != null);
        assertEquals("海边的风", title(b));

        TabsPagerBinding second = parse("https://v.clips.example/9Wm4Zc/");
        await(() -> second.viewPager.getAdapter() != null);
        assertEquals("绿幕里的雨", title(second));
        // When the parse has no poster, the page shows its empty text and hides the poster layout.
        TabsPagerBinding noPoster = parse("https://share.reels.example/s/Lp3xT8");
        await(() -> noPoster.viewPager.getAdapter() != null);
        FragmentSearchBinding p = page(noPoster, 0);
        assertEquals(View.VISIBLE, p.emptyLayout.getVisibility());
        assertEquals(View.GONE, p.posterLayout.getVisibility());

        // A link that cannot be parsed shows the failure toast and leaves the pager without an
        // adapter.
        TabsPagerBinding unknown = parse("https://v.clips.example/zzz");
        await(() -> "解析失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(unknown.viewPager.getAdapter());
    }
}
