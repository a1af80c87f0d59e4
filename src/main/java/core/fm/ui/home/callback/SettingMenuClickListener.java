/*
 * Opens the agreement pages for the first two settings rows and a logout confirmation popup for
 * any other position. The popup's listener keeps a path back to the settings activity through this
 * listener and its adapter.
 */
package core.fm.ui.home.callback;

import android.view.View;

import com.melrodor.fm.mine.SettingActivity;
import com.melrodor.fm.ui.home.LogoutPopup;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;

import core.app.shared.data.ProtocolUrls;

/**
 * Acts on a row of the settings menu (R.array.setting_menu): privacy policy, user agreement,
 * logout.
 */
public class SettingMenuClickListener implements View.OnClickListener {

    public final SettingActivity.MenuAdapter adapter;
    public final int position;

    public SettingMenuClickListener(SettingActivity.MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the adapter, so the pages and the popup both use the settings
        // screen as their context.
        SettingActivity activity = adapter.activity;
        if (position == 0) {
            InAppBrowserActivity.start(activity, ProtocolUrls.Urls.PRIVACY_POLICY);
        } else if (position == 1) {
            InAppBrowserActivity.start(activity, ProtocolUrls.Urls.USER_AGREEMENT);
        } else {
            // Every position other than 0 and 1 falls here, so any extra row would also offer
            // logout.
            new LogoutPopup(activity, new SettingLogoutListener(this)).show();
        }
    }

    /**
     * Leads LogoutPopup to the settings screen: menuListener.adapter.activity.
     */
    public static class SettingLogoutListener implements LogoutPopup.Listener {

        public final SettingMenuClickListener menuListener;

        public SettingLogoutListener(SettingMenuClickListener menuListener) {
            this.menuListener = menuListener;
        }
    }
}
