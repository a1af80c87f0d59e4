/*
 * Robolectric tests of the login screen through its binding. They cover a full SMS-code sign-in
 * and the input messages shown before any backend call.
 */
package com.melrodor.fm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.core.databinding.LoginBinding;
import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final LoginBinding b = activity.getBinding();

    private int agreeIcon() {
        // Reads which drawable resource set the agree image, telling the agreed icon from the
        // plain one.
        return shadowOf(b.imgAgreeState.getDrawable()).getCreatedFromResId();
    }

    /** Asks for a code and returns what the SMS gateway (the backend's output) delivered. */
    static String requestCode(LoginBinding b, String phone) {
        // The original System.out is restored in finally, so a failed wait does not leave output
        // captured for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            b.etPhone.setText(phone);
            b.tvCode.performClick();
            // The label turning to the countdown text shows that the request was sent; the second
            // tap during the countdown must send nothing.
            await(() -> b.tvCode.getText().toString().startsWith("倒计时"));
            b.tvCode.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            System.setOut(out);
        }
        // The backend prints each code on a line that names the phone, so the pattern matches only
        // this phone's message and captures its digits.
        Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d+)").matcher(sms.toString());
        assertTrue(m.find());
        String code = m.group(1);
        // A second match would mean that the tap during the countdown asked for another code.
        assertFalse("taps during the countdown ask for no code", m.find());
        return code;
    }

    @Test
    public void phoneLoginStoresTheUserAndClosesTheScreen() {
        String phone = "13712345601";
        String code = requestCode(b, phone);
        b.imgAgree.performClick();
        assertEquals(R.mipmap.imgagreed, agreeIcon());
        b.etCode.setText(code);
        b.tvLogin.performClick();
        await(activity::isFinishing);
        assertEquals("用户5601", SpStorage.getInstance().getString("userName", ""));
        assertFalse(SpStorage.getInstance().getString("token", "").isEmpty());
        assertTrue(SpStorage.getInstance().getBoolean("logonWeChar", false));

        // Sixty virtual seconds run out the countdown, after which the button shows its original
        // label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", b.tvCode.getText().toString());
    }

    @Test
    public void inputIsCheckedBeforeAskingTheBackend() {
        b.tvCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Five digits fail the format check, and the label stays unchanged, so no countdown
        // started.
        b.etPhone.setText("12345");
        b.tvCode.performClick();
        assertEquals("手机号输入有误，请查验", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", b.tvCode.getText().toString());

        b.tvLogin.performClick();
        assertEquals("请阅读同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Two taps toggle the agreement on and off again, leaving the plain icon. A third tap
        // leaves it agreed for the checks that follow.
        b.imgAgree.performClick();
        b.imgAgree.performClick();
        assertEquals(R.mipmap.imgagree, agreeIcon());
        b.imgAgree.performClick();
        b.tvLogin.performClick();
        assertEquals("手机号或验证码不能为空", ShadowToast.getTextOfLatestToast());
        b.etCode.setText("123456");
        b.tvLogin.performClick();
        assertEquals("手机号输入有误，请查验", ShadowToast.getTextOfLatestToast());

        // With a valid phone but a code that was never sent, the backend rejects the login, so the
        // screen stays open and no token is stored.
        b.etPhone.setText("13712345602");
        b.tvLogin.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SpStorage.getInstance().getString("token", ""));
    }
}
