/*
 * Wires the dialog's OK and cancel buttons to LogoutPopup.onUserAction through debouncing
 * listeners, throwing at bind time if either id is missing from the bound view. unbind detaches
 * both listeners and drops the view references. Nothing in the dialog is bound as a field, so its
 * own fields are left untouched.
 */
package com.melrodor.fm.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class LogoutPopup_ViewBinding implements Unbinder {

    public LogoutPopup target;
    public View okButton;
    public View cancelButton;

    @UiThread
    public LogoutPopup_ViewBinding(final LogoutPopup target, View source) {
        this.target = target;

        okButton = Utils.findRequiredView(source, R.id.popup_logout_ok, "method 'onUserAction'");
        // Debouncing keeps a quick double tap on OK from running the logout path twice before the
        // dialog closes.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAction(v);
            }
        });

        cancelButton = Utils.findRequiredView(source, R.id.popup_logout_cancel, "method 'onUserAction'");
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
        LogoutPopup target = this.target;
        // Because target is nulled on the first unbind, a second call throws IllegalStateException
        // instead of detaching the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        okButton.setOnClickListener(null);
        okButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
