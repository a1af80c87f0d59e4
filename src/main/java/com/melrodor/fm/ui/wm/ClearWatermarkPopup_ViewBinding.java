/*
 * Butter Knife binding for the result popup. The dismiss and close buttons each get a debounced
 * listener that dismisses the popup, and unbind removes both listeners once.
 */
package com.melrodor.fm.ui.wm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class ClearWatermarkPopup_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public ClearWatermarkPopup target;

  public View dismissButton;

  public View closeButton;

  @UiThread
  public ClearWatermarkPopup_ViewBinding(final ClearWatermarkPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onUserAction'");
    dismissButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons only close the popup
        if (v.getId() != R.id.btn_close) {
          v.getId();
        }
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onUserAction'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() != R.id.btn_close) {
          v.getId();
        }
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind stop at the check above rather than on the
    // button fields set to null below.
    target = null;

    // Detaching the listeners drops their references to the popup.
    dismissButton.setOnClickListener(null);
    dismissButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
