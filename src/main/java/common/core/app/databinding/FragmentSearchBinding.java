/*
 * Holds the views of layout fragment_search, found by id under the root given to bind, and sets
 * the empty page's text through setContent.
 */
package common.core.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout fragment_search; the variable content is the empty page's text.
 */
public final class FragmentSearchBinding implements ViewBinding {
  private final View rootView;
  /**
   * Typed TextView rather than a layout, which is what lets setContent call setText on it.
   */
  public final TextView emptyLayout;
  public final View posterLayout;
  public final ImageView posterImage;
  public final View actionButton;

  private FragmentSearchBinding(View rootView) {
    this.rootView = rootView;
    emptyLayout = rootView.findViewById(R.id.empty_layout);
    posterLayout = rootView.findViewById(R.id.poster_layout);
    posterImage = rootView.findViewById(R.id.poster_image);
    actionButton = rootView.findViewById(R.id.action_button);
  }

  /**
   * Writes straight into emptyLayout, so like any view change it must run on the main thread.
   */
  public void setContent(String content) {
    emptyLayout.setText(content);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding bind(View rootView) {
    return new FragmentSearchBinding(rootView);
  }
}
