/*
 * Butter Knife binding for the paste screen. It stores the title, URL field and tutorial views on
 * the activity and checks that six more views exist. Clicks on back and paste go to the activity's
 * onUserAction. unbind clears the four stored fields and both listeners, and it may run only once.
 */
package com.melrodor.fm.ui.wm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayer;

import com.melrodor.fm.R;

public class ClearWatermarkActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  public ClearWatermarkActivity target;

  public View backView;

  public View pasteButton;

  @UiThread
  public ClearWatermarkActivity_ViewBinding(final ClearWatermarkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has a different type, so a layout
    // mismatch surfaces at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
    target.videoShareUrl = Utils.findRequiredViewAsType(source, R.id.video_url, "field 'videoShareUrl'", AppCompatEditText.class);
    target.tutorialGroup = Utils.findRequiredViewAsType(source, R.id.tutorial_entrance_group, "field 'tutorialGroup'", ViewGroup.class);
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", AppCompatTextView.class);
    // These views must exist in the layout but are not kept on the activity
    FrameLayout wmContainer = Utils.findRequiredViewAsType(source, R.id.wm_container, "field 'wmContainer'", FrameLayout.class);
    ViewGroup wmGuideSteps = Utils.findRequiredViewAsType(source, R.id.wm_guide_steps, "field 'wmGuideSteps'", ViewGroup.class);
    RecyclerView rvSupports = Utils.findRequiredViewAsType(source, R.id.support_items, "field 'rvSupports'", RecyclerView.class);
    ViewGroup videoResultGroup = Utils.findRequiredViewAsType(source, R.id.video_result_group, "field 'videoResultGroup'", ViewGroup.class);
    AppCompatTextView videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", AppCompatTextView.class);
    JZVideoPlayer videoPlayer = Utils.findRequiredViewAsType(source, R.id.stream_preview_video, "field 'videoPlayer'", JZVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onUserAction'");
    backView = view;
    // Debounced so a quick burst of taps reaches onUserAction once. Both listeners call the same
    // method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paste, "method 'onUserAction'");
    pasteButton = view;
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
    ClearWatermarkActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.videoShareUrl = null;
    target.tutorialGroup = null;
    target.tutorialTitle = null;

    // Only views that received a listener are detached. The six checked views were never stored,
    // so nothing holds them here.
    backView.setOnClickListener(null);
    backView = null;
    pasteButton.setOnClickListener(null);
    pasteButton = null;
  }
}
