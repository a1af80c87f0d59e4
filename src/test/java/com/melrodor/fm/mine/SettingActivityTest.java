/*
 * Robolectric tests of the logout popup in SettingActivity. openLogout lays out the settings
 * RecyclerView so its rows get view holders, clicks the third row and expects a LogoutPopup. The
 * test object subscribes itself to EventBus while OK is clicked and counts UserChangedEvent posts
 * in changed.
 */
package com.melrodor.fm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.ui.home.LogoutPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.video.core.data.user.UserManager;
import core.app.shared.data.event.UserChangedEvent;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so the count starts at zero every
     * time.
     */
    private int changed;

    @Subscribe
    public void onChanged(UserChangedEvent event) {
        changed++;
    }

    private Dialog openLogout(SettingActivity activity) {
        RecyclerView menu = activity.findViewById(R.id.rv_setting_menu);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        Users.layout(menu);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof LogoutPopup);
        return popup;
    }

    @Test
    public void logoutSignsOutAndClosesSettings() {
        Users.signIn("token-setting", 0, 0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog popup = openLogout(activity);
        // Registration wraps only the click and is undone in finally, so the count holds just the
        // events from OK and no subscriber is left on the shared bus.
        EventBus.getDefault().register(this);
        try {
            Users.click(popup.findViewById(R.id.popup_logout_ok));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, changed);
        assertTrue(activity.isFinishing());
        assertFalse(popup.isShowing());
    }

    @Test
    public void cancelOnlyDismisses() {
        Users.signIn("token-setting", 0, 0);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog popup = openLogout(activity);
        // Cancel dismisses the popup but leaves the user signed in and the screen open.
        Users.click(popup.findViewById(R.id.popup_logout_cancel));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
        assertFalse(popup.isShowing());
    }
}
