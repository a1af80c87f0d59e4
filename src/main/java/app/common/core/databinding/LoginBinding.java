/*
 * Wraps an inflated activity_login root and looks up each login view once, in the constructor, so
 * callers reach the phone and code fields, the code and login buttons, the agreement row, its
 * state icon and the user text as plain fields. bind is the only way to create it, and getRoot
 * returns the same root view that was passed in.
 */
package app.common.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout activity_login.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final TextView tvCode;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final View imgAgree;
  @NonNull
  public final ImageView imgAgreeState;
  @NonNull
  public final TextView userTv;

  private LoginBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup expects its id in the bound layout; findViewById returns null for an id it
    // cannot find, and nothing here checks for that.
    etPhone = rootView.findViewById(R.id.et_phone);
    etCode = rootView.findViewById(R.id.et_code);
    tvCode = rootView.findViewById(R.id.tv_code);
    tvLogin = rootView.findViewById(R.id.tv_login);
    imgAgree = rootView.findViewById(R.id.img_agree);
    imgAgreeState = rootView.findViewById(R.id.img_agree_state);
    userTv = rootView.findViewById(R.id.user_tv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    return new LoginBinding(rootView);
  }
}
