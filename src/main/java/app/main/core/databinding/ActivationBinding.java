/*
 * Wraps an inflated activation_main root and resolves the code input and submit button once.
 * ActivationClickListener reads the code from codeInput. getRoot returns the root that bind was
 * given.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout activation_main.
 */
public final class ActivationBinding implements ViewBinding {
  private final View rootView;
  public final EditText codeInput;
  public final TextView submitButton;

  private ActivationBinding(View rootView) {
    this.rootView = rootView;
    // Both ids must be in the layout bound; findViewById returns null otherwise.
    codeInput = rootView.findViewById(R.id.code_input);
    submitButton = rootView.findViewById(R.id.submit_button);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivationBinding bind(View rootView) {
    return new ActivationBinding(rootView);
  }
}
