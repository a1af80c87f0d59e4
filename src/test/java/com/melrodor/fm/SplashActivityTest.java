/*
 * Robolectric tests of SplashActivity's start flow. On a first run, when SpStorage holds no false
 * isOpenApp, an agreement dialog must be confirmed with its checkbox before the main page opens;
 * later runs skip the dialog. Time is moved by idling the paused main looper forward, so delayed
 * navigation can be checked on both sides of its delay.
 */
package com.melrodor.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.melrodor.fm.ui.misc.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.main.core.util.AgreementSpan;
import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void later(long millis) {
        // Advances the main looper's clock and runs each task due within that span, firing
        // postDelayed work without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunNeedsTheAgreementThenOpensTheMainPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TextView protocol = dialog.findViewById(R.id.agree_protocol);
        Spanned text = (Spanned) protocol.getText();
        // The protocol text carries two AgreementSpan ranges in order, and clicking the first
        // opens InAppBrowserActivity.
        AgreementSpan[] links = text.getSpans(0, text.length(), AgreementSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(protocol);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), agreement.getComponent().getClassName());

        // Confirming without the checkbox leaves the dialog up and toasts the agree_required
        // string.
        dialog.findViewById(R.id.agree_confirm_tv).performClick();
        assertTrue("confirm needs the checkbox", dialog.isShowing());
        assertEquals(splash.getString(R.string.agree_required), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.agree_select_ll).performClick();
        assertTrue(dialog.findViewById(R.id.select_checkbox_iv).isSelected());
        dialog.findViewById(R.id.agree_confirm_tv).performClick();
        assertFalse(dialog.isShowing());
        // Confirming stores isOpenApp as false; the default of true in the read means a missing
        // key would fail this check.
        assertFalse(SpStorage.getInstance().getBoolean("isOpenApp", true));

        // Nothing starts after 2900 ms, and 100 ms more reaches 3000, where MainActivity starts,
        // so the delay lies above 2900 and at most 3000 ms.
        later(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        later(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the registered screens are finished", splash.isFinishing());
    }

    @Test
    public void closeOnlyClosesTheAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close_tv).performClick();
        assertFalse(dialog.isShowing());
        // Five seconds is past the 3000 ms delay, so a null here shows that closing scheduled no
        // navigation and left isOpenApp unset.
        later(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SpStorage.getInstance().getBoolean("isOpenApp", true));
    }

    @Test
    public void laterRunsOpenTheMainPageAfterThreeSeconds() {
        // isOpenApp set to false marks a later run, so no agreement dialog is created.
        SpStorage.getInstance().putBoolean("isOpenApp", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        later(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippingTheAdOpensTheMainPage() {
        SpStorage.getInstance().putBoolean("isOpenApp", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both the skip and the time-over callbacks of a new AdInteractionHandler start
        // MainActivity; each check pops its own Intent.
        new AdInteractionHandler(splash).onAdSkip();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        new AdInteractionHandler(splash).onAdTimeOver();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
