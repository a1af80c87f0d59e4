/*
 * Wires the result fragment's views with Butter Knife. The constructor finds five views in the
 * fragment's inflated layout and stores them on the fragment. It also sends clicks on the close,
 * download and change-MD5 buttons to the fragment's onUserAction. The three clickable views are
 * kept here only so unbind can detach their listeners. unbind may run once, and after it the
 * fragment's view fields are null.
 */
package com.melrodor.fm.ui.wm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayer;

import com.melrodor.fm.R;

public class ClearVideoResultFragmentX_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public ClearVideoResultFragmentX target;

  public View closeView;

  public View downloadView;

  public View modifyMd5Button;

  @UiThread
  public ClearVideoResultFragmentX_ViewBinding(final ClearVideoResultFragmentX target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here at bind time rather than later as a cast error.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", AppCompatTextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.stream_preview_video, "field 'videoPlayer'", JZVideoPlayer.class);
    target.mModifyMd5 = Utils.findRequiredViewAsType(source, R.id.modify_md5, "field 'mModifyMd5'", AppCompatTextView.class);
    target.tutorialGroup = Utils.findRequiredViewAsType(source, R.id.tutorial_entrance_group, "field 'tutorialGroup'", ViewGroup.class);
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onUserAction'");
    closeView = view;
    // The debouncing listener drops a tap that follows another too closely, so one double tap
    // cannot run onUserAction twice. All three buttons share that handler, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_download, "method 'onUserAction'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_md5, "method 'onUserAction'");
    modifyMd5Button = view;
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
    ClearVideoResultFragmentX target = this.target;
    // A second unbind fails here with a clear message instead of failing on the button fields that
    // the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.videoPlayer = null;
    target.mModifyMd5 = null;
    target.tutorialGroup = null;
    target.tutorialTitle = null;

    // Each listener holds the fragment, so removing them keeps the views from keeping the fragment
    // reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    modifyMd5Button.setOnClickListener(null);
    modifyMd5Button = null;
  }
}
