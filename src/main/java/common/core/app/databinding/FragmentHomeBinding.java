/*
 * Holds the views of layout fragment_home: two content layouts, the member button, the SearchLin
 * box, and the tab bar with its ViewPager, each found by id under the root passed to bind.
 */
package common.core.app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melrodor.fm.R;
import com.melrodor.fm.util.SearchLin;

/**
 * Binding of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  private final View rootView;
  public final View homeLayout;
  public final View vipLayout;
  public final View memberButton;
  public final SearchLin searchLin;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * The private constructor leaves bind as the only way in; a missing id leaves its field null.
   */
  private FragmentHomeBinding(View rootView) {
    this.rootView = rootView;
    homeLayout = rootView.findViewById(R.id.home_layout);
    vipLayout = rootView.findViewById(R.id.vip_layout);
    memberButton = rootView.findViewById(R.id.memberButton);
    searchLin = rootView.findViewById(R.id.search_lin);
    tabLayout = rootView.findViewById(R.id.tab_layout);
    viewPager = rootView.findViewById(R.id.view_pager);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here: the view must already contain these ids.
   */
  public static FragmentHomeBinding bind(View rootView) {
    return new FragmentHomeBinding(rootView);
  }
}
