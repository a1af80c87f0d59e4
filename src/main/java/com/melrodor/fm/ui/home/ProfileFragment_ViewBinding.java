/*
 * Looks up the profile views in the source view and stores them in the target fragment's fields.
 * The lookup fails at once if a required id is missing or has the wrong type. The batch-card,
 * batch-enable and login views also get debounced click listeners that call target.onUserAction.
 * Those three views are kept here so unbind can remove their listeners. unbind clears the seven
 * fragment fields it set and may run once per binding.
 */
package com.melrodor.fm.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

/**
 * Binds the profile's menu, header and batch card, and routes the login, batch-enable and
 * batch-card clicks to onUserAction.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  /**
   * This holds the same view object as target.profileLogin. It is kept so unbind can still detach
   * the listener after that field is nulled.
   */
  public View loginView;

  public View batchEnableView;

  public View batchCardView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or of another type, and the
    // quoted text names the field in the message.
    target.rvProfileMenu = Utils.findRequiredViewAsType(source, R.id.rv_profile_menu, "field 'rvProfileMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.profile_batch_card, "field 'profileBatchCard' and method 'onUserAction'");
    target.profileBatchCard = Utils.castView(view, R.id.profile_batch_card, "field 'profileBatchCard'", ViewGroup.class);
    batchCardView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a double tap calls onUserAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_batch_enable, "field 'profileBatchEnable' and method 'onUserAction'");
    target.profileBatchEnable = Utils.castView(view, R.id.profile_batch_enable, "field 'profileBatchEnable'", AppCompatTextView.class);
    batchEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    target.profileHead = Utils.findRequiredViewAsType(source, R.id.profile_head, "field 'profileHead'", AppCompatImageView.class);
    target.profileNick = Utils.findRequiredViewAsType(source, R.id.profile_nick, "field 'profileNick'", AppCompatTextView.class);
    target.profileExpireDate = Utils.findRequiredViewAsType(source, R.id.profile_expire_date, "field 'profileExpireDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.profile_login, "field 'profileLogin' and method 'onUserAction'");
    target.profileLogin = Utils.castView(view, R.id.profile_login, "field 'profileLogin'", AppCompatTextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfileMenu = null;
    target.profileBatchCard = null;
    target.profileBatchEnable = null;
    target.profileHead = null;
    target.profileNick = null;
    target.profileExpireDate = null;
    target.profileLogin = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    batchCardView.setOnClickListener(null);
    batchCardView = null;
    batchEnableView.setOnClickListener(null);
    batchEnableView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
