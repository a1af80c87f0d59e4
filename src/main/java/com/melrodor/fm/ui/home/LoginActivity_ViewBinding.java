/*
 * Binds LoginActivity's views. The constructor looks up the agreement text and consent checkbox by
 * id into the activity's fields, and wires both buttons to onUserAction through debouncing click
 * listeners; unbind reverses each of these steps. The findRequired lookups throw when an id is
 * missing from the layout, and the quoted description names the field or method in the message.
 */
package com.melrodor.fm.ui.home;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity target;
    public View wechatLoginButton;
    public View cancelButton;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.loginAnp = Utils.findRequiredViewAsType(source,
                R.id.login_anp, "field 'loginAnp'", AppCompatTextView.class);
        target.loginCheck = Utils.findRequiredViewAsType(source,
                R.id.login_check, "field 'loginCheck'", CheckBox.class);

        wechatLoginButton = Utils.findRequiredView(source, R.id.login_wechat, "method 'onUserAction'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on a later frame, so a double tap does not send two authorization
        // requests.
        wechatLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });

        cancelButton = Utils.findRequiredView(source, R.id.login_cancel, "method 'onUserAction'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled before anything else, so a second unbind throws instead of repeating
        // the work. Removing the listeners means the buttons no longer hold the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginAnp = null;

        target.loginCheck = null;

        wechatLoginButton.setOnClickListener(null);
        wechatLoginButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
