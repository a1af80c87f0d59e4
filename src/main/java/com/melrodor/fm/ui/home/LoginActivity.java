/*
 * Shows the login screen: a WeChat sign-in button, a cancel button, and an agreement line whose
 * two bracketed titles open the user agreement and privacy policy in the in-app browser. initView
 * builds that line and shows the consent checkbox only on the channels where needsPrivacyConsent
 * is true. On those same channels, onUserAction will not send the WeChat authorization request
 * until the box is ticked. The request goes out through the shared WeChatAuthHelper's api, after a
 * new empty listener is installed on the helper.
 */
package com.melrodor.fm.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlavia.nowm.base.BaseNormalActivity;
import com.melrodor.fm.R;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import common.analytics.EventTracker;
import common.video.core.data.user.UserManager;

import core.app.shared.data.AppRepositories;
import core.app.shared.data.ProtocolUrls;
import core.app.shared.util.StatusBarUtils;
import core.app.shared.util.WeChatAuthHelper;
import core.app.shared.util.WeChatAuthListener;

import core.widget.toast.ToastUtil;

import shared.core.common.util.AppConfig;

/**
 * 登录页
 */
public class LoginActivity extends BaseNormalActivity {

    @BindView(R.id.login_anp)
    public AppCompatTextView loginAnp;

    @BindView(R.id.login_check)
    public CheckBox loginCheck;

    public UserManager userSession;


    public static void start(Context context) {
        // A null context is ignored silently; otherwise the activity is launched from the caller's
        // context with a plain explicit intent and no extra flags.
        if (context == null) return;
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public LoginActivity() {
        // Read from the shared repository singleton when the activity object is constructed, so it
        // is set before any lifecycle callback runs.
        userSession = AppRepositories.getInstance().userSession;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_wechat;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @OnClick({R.id.login_wechat, R.id.login_cancel})
    public void onUserAction(View v) {
        // Both bound buttons route here and the view id picks the branch; any other id falls
        // through and does nothing.
        if (v.getId() == R.id.login_wechat) {
            // The consent check applies only where needsPrivacyConsent holds, which is where
            // initView made the checkbox visible. An unticked box stops the login with a toast
            // asking the user to accept the privacy policy and user agreement, and no event is
            // tracked.
            if (needsPrivacyConsent() && !loginCheck.isChecked()) {
                ToastUtil.show("请勾选同意应用隐私政策及用户协议");
                return;
            }
            EventTracker.track(this, "LOGIN_BY_WECHAT");
            WeChatAuthHelper authHelper = WeChatAuthHelper.getInstance();
            // The helper is a singleton, so this assignment replaces whatever listener an earlier
            // attempt installed.
            authHelper.listener = new WeChatAuthListener() {
            };
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests user-profile scope. WeChat returns the state string
            // unchanged in its authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "app_wechat_sdk";
            authHelper.api.sendReq(req);
        } else if (v.getId() == R.id.login_cancel) {
            EventTracker.track(this, "LOGIN_CANCEL");
            // Closes the screen without any authorization request being sent.
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setLightStatusBar(this, true);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.flash_white));

        EventTracker.track(this, "LOGIN_PAGE_SHOW");

        String agreement = getString(R.string.login_agreement);
        SpannableStringBuilder text = new SpannableStringBuilder(agreement);
        // The first span starts at the first 《 and covers six characters with an exclusive end.
        // For example, if 《 sits at index 10, the span covers indices 10 through 15.
        int start = agreement.indexOf("《");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                InAppBrowserActivity.start(LoginActivity.this, ProtocolUrls.Urls.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Only the link colour is overridden; the base ClickableSpan draw state still
                // underlines the text.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
            }
        }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second title is located from the end of the string, so the first span links the user
        // agreement and the last links the privacy policy.
        int lastStart = agreement.lastIndexOf("《");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                InAppBrowserActivity.start(LoginActivity.this, ProtocolUrls.Urls.PRIVACY_POLICY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
            }
        }, lastStart, lastStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping a link paints no background behind it.
        loginAnp.setHighlightColor(Color.TRANSPARENT);
        loginAnp.setText(text);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // spans still draw but never receive clicks.
        loginAnp.setMovementMethod(LinkMovementMethod.getInstance());

        // Uses the same channel test as the login guard, so the checkbox is visible exactly where
        // ticking it is enforced.
        if (needsPrivacyConsent()) {
            loginCheck.setVisibility(View.VISIBLE);
        } else {
            loginCheck.setVisibility(View.GONE);
        }
    }

    public final boolean needsPrivacyConsent() {
        // Compares the build's channel name with two fixed names; true means the user must tick
        // the consent box before logging in.
        return AppConfig.channel.getChannel().equals("huawei") || AppConfig.channel.getChannel().equals("oppo");
    }
}
