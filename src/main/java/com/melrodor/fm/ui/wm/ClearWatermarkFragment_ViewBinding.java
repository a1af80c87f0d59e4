/*
 * Butter Knife binding for the watermark home tab. It stores the entrance group on the fragment
 * and gives six entrance views a debounced click listener. Each listener forwards to the
 * fragment's onUserAction, which branches on the view id. The six views are kept only so unbind
 * can remove their listeners, and unbind may run once.
 */
package com.melrodor.fm.ui.wm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class ClearWatermarkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it is how a repeated unbind is detected.
   */
  public ClearWatermarkFragment target;

  public View clearAdvButton;

  public View clearAdvOneshotButton;

  public View batchParseEntrance;

  public View howToClearEntrance;

  public View modifyMd5Entrance;

  public View shareEntrance;

  @UiThread
  public ClearWatermarkFragment_ViewBinding(final ClearWatermarkFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks wm_entrance or it is not a ViewGroup.
    target.wmEntrance = Utils.findRequiredViewAsType(source, R.id.wm_entrance, "field 'wmEntrance'", ViewGroup.class);
    // findRequiredView throws for a missing id, so all six entrances must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_wm_clear_adv, "method 'onUserAction'");
    clearAdvButton = view;
    // The debounce drops a tap that follows another too closely, so a double tap cannot open an
    // entrance's screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wm_clear_adv_oneshot, "method 'onUserAction'");
    clearAdvOneshotButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_batch_parse, "method 'onUserAction'");
    batchParseEntrance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_how_to_clear, "method 'onUserAction'");
    howToClearEntrance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_modify_md5, "method 'onUserAction'");
    modifyMd5Entrance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_share, "method 'onUserAction'");
    shareEntrance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearWatermarkFragment target = this.target;
    // A repeated unbind throws here rather than failing on the view fields the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wmEntrance = null;

    // Removing the listeners drops the views' references to the fragment.
    clearAdvButton.setOnClickListener(null);
    clearAdvButton = null;
    clearAdvOneshotButton.setOnClickListener(null);
    clearAdvOneshotButton = null;
    batchParseEntrance.setOnClickListener(null);
    batchParseEntrance = null;
    howToClearEntrance.setOnClickListener(null);
    howToClearEntrance = null;
    modifyMd5Entrance.setOnClickListener(null);
    modifyMd5Entrance = null;
    shareEntrance.setOnClickListener(null);
    shareEntrance = null;
  }
}
