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
  public OrderCompleteFragment target;

  public View actionView1;

  public View actionView2;

  public View actionView3;

  public View actionView4;

  public View actionView5;

  public View actionView6;

  public View actionView7;

  public View actionView8;

  @UiThread
  public OrderCompleteFragment_ViewBinding(OrderCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.coursePoster = Utils.findRequiredViewAsType(source, R.id.iv_course_poster, "field 'coursePoster'", RoundedImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_course_title, "field 'courseTitle'", AppCompatTextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_course_desc, "field 'courseDesc'", AppCompatTextView.class);
    target.coursePanName = Utils.findRequiredViewAsType(source, R.id.tv_order_success_pan_code, "field 'coursePanName'", AppCompatTextView.class);
    target.courseBDCode1 = Utils.findRequiredViewAsType(source, R.id.tv_course_bd_code1, "field 'courseBDCode1'", AppCompatTextView.class);
    target.courseBDCode2 = Utils.findRequiredViewAsType(source, R.id.tv_course_bd_code2, "field 'courseBDCode2'", AppCompatTextView.class);
    target.coursePanCodeCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_success_pan_code, "field 'coursePanCodeCopy'", AppCompatTextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_course_join_group, "method 'onUserAction'");
    actionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_group_wx1_copy, "method 'onUserAction'");
    actionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_group_wx2_copy, "method 'onUserAction'");
    actionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode1, "method 'onUserAction'");
    actionView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode_copy1, "method 'onUserAction'");
    actionView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode2, "method 'onUserAction'");
    actionView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_bd_qrcode_copy2, "method 'onUserAction'");
    actionView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_pan, "method 'onUserAction'");
    actionView8 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursePoster = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.coursePanName = null;
    target.courseBDCode1 = null;
    target.courseBDCode2 = null;
    target.coursePanCodeCopy = null;
    target.rvRecommend = null;

    actionView1.setOnClickListener(null);
    actionView1 = null;
    actionView2.setOnClickListener(null);
    actionView2 = null;
    actionView3.setOnClickListener(null);
    actionView3 = null;
    actionView4.setOnClickListener(null);
    actionView4 = null;
    actionView5.setOnClickListener(null);
    actionView5 = null;
    actionView6.setOnClickListener(null);
    actionView6 = null;
    actionView7.setOnClickListener(null);
    actionView7 = null;
    actionView8.setOnClickListener(null);
    actionView8 = null;
  }
}
