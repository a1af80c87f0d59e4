/*
 * Wraps an inflated tabs_pager root and resolves its TabLayout and ViewPager once, so the screen
 * can link the tabs to the pager. getRoot returns the root that bind was given.
 */
package com.melrodor.fm.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melrodor.fm.R;

/**
 * Binding of layout tabs_pager.
 */
public final class TabsPagerBinding implements ViewBinding {
  private final View rootView;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  private TabsPagerBinding(View rootView) {
    this.rootView = rootView;
    // Both ids must be in the layout bound; findViewById returns null otherwise.
    tabLayout = rootView.findViewById(R.id.tab_layout);
    viewPager = rootView.findViewById(R.id.view_pager);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TabsPagerBinding bind(View rootView) {
    return new TabsPagerBinding(rootView);
  }
}
