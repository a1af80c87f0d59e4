/*
 * Starts LoginActivity under different UMENG_CHANNEL meta-data values and checks the agreement
 * links, the consent checkbox and the WeChat login analytics event. start() writes the channel
 * into the application's meta-data before building the activity, so the activity can read it
 * during setup. MobclickAgent.events collects each logged analytics event as a string, and it is
 * cleared after every test.
 */
package com.melrodor.fm.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import core.app.shared.data.ProtocolUrls;
import core.app.shared.util.WeChatAuthHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void forgetEvents() {
        // The list is a static field shared by all tests, so clearing it keeps one test's events
        // out of another's assertions.
        MobclickAgent.events.clear();
    }

    private LoginActivity start(String channel) {
        Bundle metaData = new Bundle();
        metaData.putString("UMENG_CHANNEL", channel);
        // Replaces the whole meta-data bundle, so the channel is the only key in it.
        RuntimeEnvironment.getApplication().getApplicationInfo().metaData = metaData;
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity activity = start("official");
        Spanned text = (Spanned) activity.loginAnp.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links are expected: the first covering the user-agreement text and the
        // second the privacy-policy text.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        String[] urls = {ProtocolUrls.Urls.USER_AGREEMENT, ProtocolUrls.Urls.PRIVACY_POLICY};
        for (int i = 0; i < 2; i++) {
            // Each link starts InAppBrowserActivity. Building that activity from the started
            // intent and reading its WebView's last loaded URL checks that the link reaches the
            // right page, not just the right screen.
            links[i].onClick(activity.loginAnp);
            Intent page = shadowOf(activity).getNextStartedActivity();
            InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, page).setup().get();
            WebView web = browser.findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void consentIsAskedOnlyOnHuaweiAndOppo() {
        LoginActivity official = start("official");
        // On the official channel the checkbox is hidden, and WeChat login logs its event without
        // asking for consent.
        assertEquals(View.GONE, official.loginCheck.getVisibility());
        Users.click(official.findViewById(R.id.login_wechat));
        assertTrue(MobclickAgent.events.contains("LOGIN_BY_WECHAT{}"));

        for (String channel : new String[]{"huawei", "oppo"}) {
            // Cleared for each channel so the previous channel's successful login does not break
            // the assertFalse below.
            MobclickAgent.events.clear();
            LoginActivity activity = start(channel);
            assertEquals(View.VISIBLE, activity.loginCheck.getVisibility());
            Users.click(activity.findViewById(R.id.login_wechat));
            // While the box is unchecked, the click only shows the consent toast; after checking
            // it, the same click logs the event.
            assertEquals("请勾选同意应用隐私政策及用户协议", ShadowToast.getTextOfLatestToast());
            assertFalse(MobclickAgent.events.contains("LOGIN_BY_WECHAT{}"));
            activity.loginCheck.setChecked(true);
            Users.click(activity.findViewById(R.id.login_wechat));
            assertTrue(MobclickAgent.events.contains("LOGIN_BY_WECHAT{}"));
        }
        // The WeChat login clicks leave a listener set on the auth helper's shared instance.
        assertNotNull(WeChatAuthHelper.getInstance().listener);
    }

    @Test
    public void cancelCloses() {
        LoginActivity activity = start("official");
        Users.click(activity.findViewById(R.id.login_cancel));
        assertTrue(activity.isFinishing());
    }
}
