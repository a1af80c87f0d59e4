/*
 * Wraps an inflated mine_fragment root and resolves the profile views and every menu row once, so
 * the fragment can set listeners and texts on them directly. Besides the views it keeps one
 * variable, the user name, that mirrors the nickname text.
 */
package com.melrodor.fm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout mine_fragment; the variable userName is the nickname's text.
 */
public final class MineFragmentBinding implements ViewBinding {
  private final View rootView;
  /**
   * This is written only by setUserName and starts null until the first call.
   */
  private String mUserName;
  public final ImageView avatarView;
  public final TextView nicknameView;
  public final ImageView vipBadgeView;
  public final TextView expireView;
  public final View vipRow;
  public final View vipRowExtra;
  public final View serviceRow;
  public final View courseRow;
  public final View materialRow;
  public final View curriculumRow;
  public final View settingRow;
  public final View shareRow;
  public final View praiseRow;
  public final View activationRow;

  private MineFragmentBinding(View rootView) {
    this.rootView = rootView;
    avatarView = rootView.findViewById(R.id.avatar_view);
    nicknameView = rootView.findViewById(R.id.nickname_view);
    vipBadgeView = rootView.findViewById(R.id.vip_badge_view);
    expireView = rootView.findViewById(R.id.expire_view);
    vipRow = rootView.findViewById(R.id.vip_row);
    vipRowExtra = rootView.findViewById(R.id.vip_row_extra);
    serviceRow = rootView.findViewById(R.id.service_row);
    courseRow = rootView.findViewById(R.id.course_row);
    materialRow = rootView.findViewById(R.id.material_row);
    curriculumRow = rootView.findViewById(R.id.curriculum_row);
    settingRow = rootView.findViewById(R.id.setting_row);
    shareRow = rootView.findViewById(R.id.share_row);
    praiseRow = rootView.findViewById(R.id.praise_row);
    activationRow = rootView.findViewById(R.id.activation_row);
  }

  /**
   * This returns the last value given to setUserName, not what nicknameView shows now if other
   * code changed the text.
   */
  public String getUserName() {
    return mUserName;
  }

  /**
   * This keeps the name and shows it in one step, so the variable and nicknameView agree as long
   * as all changes come through this setter; a null name also clears the nickname text.
   */
  public void setUserName(String userName) {
    mUserName = userName;
    nicknameView.setText(userName);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MineFragmentBinding bind(View rootView) {
    return new MineFragmentBinding(rootView);
  }
}
