/*
 * Wraps an inflated activity_member root and resolves the package list and the WeChat and Alipay
 * buttons once. getRoot returns the root that bind was given.
 */
package com.melrodor.fm.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout activity_member.
 */
public final class ActivityMemberBinding implements ViewBinding {
  private final View rootView;
  public final ListView memberList;
  public final TextView wechatPay;
  public final TextView alipay;

  private ActivityMemberBinding(View rootView) {
    this.rootView = rootView;
    // These ids must all be in the layout bound; findViewById returns null for a missing one.
    memberList = rootView.findViewById(R.id.member_list);
    wechatPay = rootView.findViewById(R.id.wechat_pay);
    alipay = rootView.findViewById(R.id.alipay);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMemberBinding bind(View rootView) {
    return new ActivityMemberBinding(rootView);
  }
}
