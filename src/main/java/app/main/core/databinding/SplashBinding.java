/*
 * A binding whose root is the splash container itself: splash_activity's root must be the
 * RelativeLayout with id splash_container, and getRoot and splashContainer are the same view.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of splash_activity: the container the splash ad goes into.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout splashContainer;

  private SplashBinding(@NonNull RelativeLayout rootView) {
    this.splashContainer = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return splashContainer;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // bind checks only the root's own id and never searches its children, so any other root throws
    // here before the cast is reached.
    if (rootView.getId() != R.id.splash_container) {
      throw new NullPointerException("Missing required view with ID: splash_container");
    }
    return new SplashBinding((RelativeLayout) rootView);
  }
}
