/*
 * Binds the order-complete screen's views into an OrderCompleteFragment and routes clicks on eight
 * views to the fragment's onUserAction. The constructor fills eight typed fields on the fragment
 * by resource id, then gives each clickable view a debouncing listener and keeps it in its own
 * field. unbind undoes both steps and may run only once after the constructor, because it nulls
 * target and a second call throws IllegalStateException.
 */
package com.melrodor.fm.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melrodor.fm.R;

public class OrderCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; unbind checks it for null to detect a second call.
   */
  public OrderCompleteFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment has no field for this view.
   */
  public View joinGroupButton;

  public View groupWx1CopyView;

  public View groupWx2CopyView;

  public View bdQrcode1View;

  public View bdQrcodeCopy1View;

  public View bdQrcode2View;

  public View bdQrcodeCopy2View;

  public View enterPanView;

  @UiThread
  public OrderCompleteFragment_ViewBinding(OrderCompleteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is not the
    // given type; the quoted text names the field in that error.
    target.coursePoster = Utils.findRequiredViewAsType(source, R.id.iv_course_poster, "field 'coursePoster'", RoundedImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_course_title, "field 'courseTitle'", AppCompatTextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_course_desc, "field 'courseDesc'", AppCompatTextView.class);
    target.coursePanName = Utils.findRequiredViewAsType(source, R.id.tv_order_success_pan_code, "field 'coursePanName'", AppCompatTextView.class);
    target.courseBDCode1 = Utils.findRequiredViewAsType(source, R.id.tv_course_bd_code1, "field 'courseBDCode1'", AppCompatTextView.class);
    target.courseBDCode2 = Utils.findRequiredViewAsType(source, R.id.tv_course_bd_code2, "field 'courseBDCode2'", AppCompatTextView.class);
    target.coursePanCodeCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_success_pan_code, "field 'coursePanCodeCopy'", AppCompatTextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // The local view is reused for each clickable view. All eight listeners call the same
    // onUserAction with the clicked view, so the fragment must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_course_join_group, "method 'onUserAction'");
    joinGroupButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap gives one doClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_group_wx1_copy, "method 'onUserAction'");
    groupWx1CopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_group_wx2_copy, "method 'onUserAction'");
    groupWx2CopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode1, "method 'onUserAction'");
    bdQrcode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode_copy1, "method 'onUserAction'");
    bdQrcodeCopy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode2, "method 'onUserAction'");
    bdQrcode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode_copy2, "method 'onUserAction'");
    bdQrcodeCopy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_pan, "method 'onUserAction'");
    enterPanView = view;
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
    OrderCompleteFragment target = this.target;
    // target is nulled only after this check, so a second unbind fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views stay in their hierarchy.
    target.coursePoster = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.coursePanName = null;
    target.courseBDCode1 = null;
    target.courseBDCode2 = null;
    target.coursePanCodeCopy = null;
    target.rvRecommend = null;

    // Each listener is removed before its view reference is dropped. The anonymous listener
    // captures the fragment, so a view that lives on would otherwise still reach it.
    joinGroupButton.setOnClickListener(null);
    joinGroupButton = null;
    groupWx1CopyView.setOnClickListener(null);
    groupWx1CopyView = null;
    groupWx2CopyView.setOnClickListener(null);
    groupWx2CopyView = null;
    bdQrcode1View.setOnClickListener(null);
    bdQrcode1View = null;
    bdQrcodeCopy1View.setOnClickListener(null);
    bdQrcodeCopy1View = null;
    bdQrcode2View.setOnClickListener(null);
    bdQrcode2View = null;
    bdQrcodeCopy2View.setOnClickListener(null);
    bdQrcodeCopy2View = null;
    enterPanView.setOnClickListener(null);
    enterPanView = null;
  }
}
