/*
 * Holds the views of layout activity_home_video, looked up once by id under the root passed to
 * bind, the only way to create it.
 */
package common.core.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;
import com.melrodor.fm.util.TitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout activity_home_video.
 */
public final class ActivityHomeVideoBinding implements ViewBinding {
  private final View rootView;
  public final TitleBar titleBar;
  public final StandardGSYVideoPlayer videoPlayer;
  public final View downloadButton;

  private ActivityHomeVideoBinding(View rootView) {
    this.rootView = rootView;
    // findViewById yields null for an id the layout lacks, and that null is kept in the field.
    titleBar = rootView.findViewById(R.id.title_bar);
    videoPlayer = rootView.findViewById(R.id.video_player);
    downloadButton = rootView.findViewById(R.id.download_button);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding over the given root.
   */
  public static ActivityHomeVideoBinding bind(View rootView) {
    return new ActivityHomeVideoBinding(rootView);
  }
}
