/*
 * Wraps an inflated activity_main root and resolves, once, the ViewPager, the RadioGroup of tab
 * icons and the five tab labels. Screens call bind on the root and then keep the fields, so no
 * further view lookups are needed. getRoot returns the root view that was passed in.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrodor.fm.R;

/**
 * Binding of activity_main: the pager, the tab icons and their labels.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager vpMain;

  @NonNull
  public final RadioGroup rgMainHome;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final TextView tvZsk;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvMember;

  private MainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // These are looked up from the given root only; every id has to be in the layout bound, or the
    // field is left null.
    this.vpMain = rootView.findViewById(R.id.vpMain);
    this.rgMainHome = rootView.findViewById(R.id.rgMainHome);
    this.tvHomePage = rootView.findViewById(R.id.tvHomePage);
    this.tvWatermark = rootView.findViewById(R.id.tvWatermark);
    this.tvZsk = rootView.findViewById(R.id.tvZsk);
    this.tvSource = rootView.findViewById(R.id.tvSource);
    this.tvMember = rootView.findViewById(R.id.tvMember);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This builds a new binding on every call, so binding the same root twice repeats the seven
   * lookups but shares nothing between the two bindings.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    return new MainBinding(rootView);
  }
}
