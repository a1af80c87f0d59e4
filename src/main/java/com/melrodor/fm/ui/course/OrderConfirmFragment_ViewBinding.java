/*
 * Binds twelve view fields of OrderConfirmFragment by resource id and wires two views, the
 * discount line and the confirm-pay button, to its onUserAction. tv_pay_price_ltv is both a field
 * and a click target: it is found once as a plain View, cast for the field, and kept in
 * payPriceLtvView for unbinding. unbind may run once after the constructor; it clears the fields
 * and then removes both listeners.
 */
package com.melrodor.fm.ui.course;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melrodor.fm.R;

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which checks it to reject a second call.
   */
  public OrderConfirmFragment target;

  /**
   * Kept only so unbind can remove the click listener from the discount view.
   */
  public View payPriceLtvView;

  public View payButtonView;

  @UiThread
  public OrderConfirmFragment_ViewBinding(OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.coursePoster = Utils.findRequiredViewAsType(source, R.id.iv_course_poster, "field 'coursePoster'", RoundedImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_course_title, "field 'courseTitle'", AppCompatTextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_course_desc, "field 'courseDesc'", AppCompatTextView.class);
    target.courseInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_info_price, "field 'courseInfoPrice'", AppCompatTextView.class);
    target.courseInfoOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_info_origin_price, "field 'courseInfoOriginPrice'", AppCompatTextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'payPrice'", AppCompatTextView.class);
    target.payPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_origin, "field 'payPriceOrigin'", AppCompatTextView.class);
    // Because this id has both a field and a click handler, it is looked up once. castView then
    // throws if the view is not an AppCompatTextView, using the quoted description in the error.
    view = Utils.findRequiredView(source, R.id.tv_pay_price_ltv, "field 'payPriceLtv' and method 'onUserAction'");
    target.payPriceLtv = Utils.castView(view, R.id.tv_pay_price_ltv, "field 'payPriceLtv'", AppCompatTextView.class);
    payPriceLtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    target.payPriceSummary = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_summary, "field 'payPriceSummary'", AppCompatTextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", AppCompatTextView.class);
    target.orderPriceOrigin = Utils.findRequiredViewAsType(source, R.id.order_price_origin, "field 'orderPriceOrigin'", AppCompatTextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // The confirm button has no field on the fragment; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_pay, "method 'onUserAction'");
    payButtonView = view;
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
    OrderConfirmFragment target = this.target;
    // The check comes before target is nulled, so a second unbind throws here and leaves the
    // fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursePoster = null;
    target.courseTitle = null;
    target.courseDesc = null;
    target.courseInfoPrice = null;
    target.courseInfoOriginPrice = null;
    target.payPrice = null;
    target.payPriceOrigin = null;
    target.payPriceLtv = null;
    target.payPriceSummary = null;
    target.orderPrice = null;
    target.orderPriceOrigin = null;
    target.rgPay = null;

    // Removing the listeners drops the anonymous classes that hold the fragment from views that
    // may outlive the binding.
    payPriceLtvView.setOnClickListener(null);
    payPriceLtvView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
