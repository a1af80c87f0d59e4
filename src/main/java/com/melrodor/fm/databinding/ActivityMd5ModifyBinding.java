/*
 * A ViewBinding with no fields whose getRoot returns null, so no view is exposed.
 */
package com.melrodor.fm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMd5ModifyBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
