/*
 * Drives the watermark-removal screen through its paste button. The clipboard text is checked for
 * a supported video link; guests are sent to login, and signed-in users get a parse request whose
 * result appears in a result fragment. paste() builds a fresh activity for each call, fills the
 * clipboard and clicks paste. awaitAnswer() polls until the progress dialog hides, which marks the
 * end of a request. The tests cover unsupported text, a parsed and downloaded video handed to the
 * MD5 screen, a result that arrives while the screen is stopped, an unknown link, a refused
 * request and the popup buttons.
 */
package com.melrodor.fm.ui.wm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.ui.home.LoginActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class ClearWatermarkActivityTest {

    /**
     * Reassigned by every paste() call, so assertions always read the latest activity.
     */
    private ClearWatermarkActivity activity;

    private void paste(String clip) {
        activity = Robolectric.buildActivity(ClearWatermarkActivity.class).setup().get();
        // A null clip leaves the clipboard unset, so the paste sees no text at all.
        if (clip != null) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("link", clip));
        }
        Users.click(activity.findViewById(R.id.btn_paste));
    }

    private void awaitAnswer() {
        // progressDialog must already exist, so this is used only after a signed-in user pastes a
        // supported link; without one, the dialog stays null.
        await(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void aGuestIsSentToLogin() {
        paste("https://v.douyin.com/3sJykH/");
        // A guest is sent to login before the link is copied into the field.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", activity.videoShareUrl.getText().toString());
    }

    @Test
    public void noSupportedLinkShowsTheHint() {
        Users.signIn("token-user-1", 0, 0);
        paste(null);
        assertEquals("未检测到支持的视频链接", ShadowToast.getTextOfLatestToast());
        // Reset so the second assertion cannot pass on the toast left by the first paste.
        ShadowToast.reset();
        paste("看看 https://www.example.com/v/1");
        assertEquals("未检测到支持的视频链接", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.videoShareUrl.getText().toString());
        assertNull(activity.progressDialog);
    }

    @Test
    public void aSupportedLinkIsParsedSavedAndModified() throws Exception {
        Users.signIn("token-user-1", 0, 0);
        paste("复制打开抖音 https://v.douyin.com/3sJykH/ 海边");
        assertEquals(View.GONE, activity.tutorialGroup.getVisibility());
        assertEquals("https://v.douyin.com/3sJykH", activity.videoShareUrl.getText().toString());
        awaitAnswer();
        assertTrue(activity.stepsFragment.isHidden());
        ClearVideoResultFragmentX result = (ClearVideoResultFragmentX) activity.resultFragment;
        Bundle args = result.getArguments();
        assertEquals("https://v.douyin.com/3sJykH", args.getString("VIDEO_RIGIN_URL"));
        assertEquals("douyin", args.getString("VIDEO_SOURCE"));
        assertEquals("海边日落延时摄影", result.videoTitle.getText().toString());
        assertEquals(args.getString("VIDEO_URL"), result.videoPlayer.getCurrentUrl());

        // The MD5 button only shows a toast until the video has been downloaded.
        Users.click(result.getView().findViewById(R.id.btn_modify_md5));
        assertEquals("请先下载视频", ShadowToast.getTextOfLatestToast());
        Users.click(result.getView().findViewById(R.id.im_download));
        await(() -> result.savedFile != null);
        // The saved file must match the served media file byte for byte before its path is handed
        // to MD5ModifyActivity.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/media/sunset.mp4")),
                Files.readAllBytes(result.savedFile.toPath()));
        Users.click(result.getView().findViewById(R.id.btn_modify_md5));
        Intent md5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(MD5ModifyActivity.class.getName(), md5.getComponent().getClassName());
        assertEquals(result.savedFile.getPath(), md5.getStringExtra("path"));
        Users.click(result.getView().findViewById(R.id.ic_close));
        assertTrue(result.isHidden());
    }

    @Test
    public void anAnswerAfterLeavingShowsOnReturn() {
        Users.signIn("token-user-1", 0, 0);
        ActivityController<ClearWatermarkActivity> screen = Robolectric.buildActivity(ClearWatermarkActivity.class).setup();
        activity = screen.get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://v.douyin.com/3sJykH/"));
        Users.click(activity.findViewById(R.id.btn_paste));
        awaitAnswer();
        Users.click(activity.resultFragment.getView().findViewById(R.id.ic_close));
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://v.kuaishou.com/5fQx2a"));
        Users.click(activity.findViewById(R.id.btn_paste));
        // The second paste's answer arrives while the activity is stopped. After start and resume,
        // the result fragment is visible with the second video's title, so a result that arrives
        // in the background is not lost.
        screen.pause().stop();
        awaitAnswer();
        screen.start().resume();
        ClearVideoResultFragmentX result = (ClearVideoResultFragmentX) activity.resultFragment;
        assertFalse(result.isHidden());
        assertEquals("三分钟学会绿幕抠像", result.videoTitle.getText().toString());
    }

    @Test
    public void anUnknownLinkAsksToTryAgain() {
        Users.signIn("token-user-1", 0, 0);
        // With this flag set, the steps fragment is never added.
        SpStorage.getInstance().putBoolean("guideShown", true);
        paste("https://v.douyin.com/notknown/");
        assertFalse(activity.stepsFragment.isAdded());
        awaitAnswer();
        // The backend cannot parse this link, so only the retry toast appears and no result
        // fragment is added.
        assertEquals("再试一次", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.resultFragment.isAdded());
    }

    @Test
    public void aFailedRequestOnlyHidesTheDialog() {
        // The backend refuses this token, so the dialog just hides: no toast and no result.
        Users.signIn("token-nobody", 0, 0);
        paste("https://v.douyin.com/3sJykH/");
        awaitAnswer();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.resultFragment.isAdded());
    }

    @Test
    public void bothPopupButtonsDismiss() {
        activity = Robolectric.buildActivity(ClearWatermarkActivity.class).setup().get();
        // A new popup is built for each button, because each click dismisses the popup it belongs
        // to.
        for (int id : new int[]{R.id.btn_dismiss, R.id.btn_close}) {
            ClearWatermarkPopup popup = new ClearWatermarkPopup(activity);
            popup.show();
            Users.click(popup.findViewById(id));
            assertFalse(popup.isShowing());
        }
    }
}
