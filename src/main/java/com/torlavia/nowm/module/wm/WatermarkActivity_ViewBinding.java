/*
 * Wires a WatermarkActivity to its layout: the constructor stores three found views in the
 * activity's fields and hooks a debounced click listener onto each of five buttons, all calling
 * onUserAction; unbind undoes both and may run only once.
 */
package com.torlavia.nowm.module.wm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayer;

import com.torlavia.nowm.R;

/**
 * Binds the player, title and output group, and routes the five buttons to onUserAction.
 */
public class WatermarkActivity_ViewBinding implements Unbinder {
  public WatermarkActivity target;

  public View[] actionViews;

  @UiThread
  public WatermarkActivity_ViewBinding(final WatermarkActivity target, View source) {
    this.target = target;

    target.vVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'vVideoPlayer'", JZVideoPlayer.class);
    target.vVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'vVideoTitle'", AppCompatTextView.class);
    target.vOutputGroup = Utils.findRequiredViewAsType(source, R.id.video_output_group, "field 'vOutputGroup'", ViewGroup.class);
    // The five button ids; onUserAction gets the clicked view, so it tells them apart by its id.
    int[] ids = {R.id.watermark_input_parse, R.id.watermark_input_paste, R.id.watermark_input_clear, R.id.watermark_video_copy, R.id.watermark_output_copy};
    actionViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Each lookup throws if the layout lacks the id, so a missing button fails the binding at
      // once.
      actionViews[i] = Utils.findRequiredView(source, ids[i], "method 'onUserAction'");
      actionViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserAction(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    WatermarkActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVideoPlayer = null;
    target.vVideoTitle = null;
    target.vOutputGroup = null;

    // Removing the listeners drops their references to the activity.
    for (View view : actionViews) {
      view.setOnClickListener(null);
    }
    actionViews = null;
  }
}
