/*
 * Fills a profile menu row holder's icon, title and description fields from its item view, and
 * nulls them again on unbind. The lookup throws if any id is absent or its view is not of the
 * expected type. The holder's constructor triggers this through ButterKnife.bind, once for each
 * inflated row.
 */
package com.melrodor.fm.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrodor.fm.R;

public class ProfileFragment$MenuItemViewHolder_ViewBinding implements Unbinder {

    public ProfileFragment.MenuItemViewHolder target;

    @UiThread
    public ProfileFragment$MenuItemViewHolder_ViewBinding(ProfileFragment.MenuItemViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source,
                R.id.item_profile_menu_icon, "field 'icon'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source,
                R.id.item_profile_menu_title, "field 'title'", AppCompatTextView.class);
        target.desc = Utils.findRequiredViewAsType(source,
                R.id.item_profile_menu_desc, "field 'desc'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment.MenuItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw IllegalStateException instead of
        // clearing fields twice.
        this.target = null;

        target.icon = null;
        target.title = null;
        target.desc = null;
    }
}
