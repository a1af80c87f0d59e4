/*
 * Wires three action views of UnlockCourseSectionPopup to its onClickAction through debouncing
 * listeners and keeps each view so unbind can remove its listener. No fields on the popup are set.
 * unbind only clears listeners, and a second call throws IllegalStateException.
 */
package com.melrodor.fm.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class UnlockCourseSectionPopup_ViewBinding implements Unbinder {
  public UnlockCourseSectionPopup target;

  public View openGroupView;

  public View shareMomentsView;

  public View shareWxView;

  @UiThread
  public UnlockCourseSectionPopup_ViewBinding(UnlockCourseSectionPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the dialog layout must
    // contain all three action views.
    view = Utils.findRequiredView(source, R.id.tv_unlock_section_open_group, "method 'onClickAction'");
    openGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock_section_share_moments, "method 'onClickAction'");
    shareMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock_section_share_wx, "method 'onClickAction'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockCourseSectionPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled after the null check, so any later unbind call fails at that check.
    this.target = null;

    // Each listener is cleared before its view reference is dropped, because the anonymous
    // listener holds the popup.
    openGroupView.setOnClickListener(null);
    openGroupView = null;
    shareMomentsView.setOnClickListener(null);
    shareMomentsView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
  }
}
