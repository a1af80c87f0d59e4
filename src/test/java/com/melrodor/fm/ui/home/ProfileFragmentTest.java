/*
 * Attaches ProfileFragment to a plain activity and checks the header for guests, VIPs and lifetime
 * VIPs, the hiding of the batch card in audit mode, the menu rows and the batch-parse offer.
 * show() commits synchronously and lays out the menu RecyclerView, so row() can find view holders.
 * opened() reads and consumes the next started activity. The header is updated by changing the
 * signed-in user and then posting UserChangedEvent.
 */
package com.melrodor.fm.ui.home;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.mine.SettingActivity;
import com.melrodor.fm.ui.misc.ThumbUpPopup;
import com.qiyukf.unicorn.api.Unicorn;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.video.core.data.user.UserManager;
import core.app.shared.data.event.AuditModeEvent;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ProfileFragment profile = new ProfileFragment();

    private ProfileFragment show() {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        // Without a layout pass the RecyclerView binds no view holders, and row() would find none.
        Users.layout(profile.rvProfileMenu);
        return profile;
    }

    private View row(int position) {
        // Only positions bound by the latest layout pass have a view holder, which is why the
        // tests lay out again after the data changes.
        return profile.rvProfileMenu.findViewHolderForAdapterPosition(position).itemView;
    }

    private String opened() {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        show();
        assertEquals("未登录", profile.profileNick.getText().toString());
        // getNextStartedActivity consumes each intent, so every pass checks only the intent its
        // own click started.
        for (int id : new int[]{R.id.profile_login, R.id.profile_batch_enable, R.id.profile_batch_card}) {
            Users.click(profile.getView().findViewById(id));
            assertEquals(LoginActivity.class.getName(), opened());
        }
    }

    @Test
    public void theHeaderFollowsTheVip() {
        Users.signIn("token-p", 0, 0);
        show();
        assertEquals("立即开通", profile.profileLogin.getText().toString());
        // Switching the user alone is not enough; the header redraws when UserChangedEvent is
        // posted.
        Users.signIn("token-p", 1, 40);
        EventBus.getDefault().post(new core.app.shared.data.event.UserChangedEvent());
        // getVipExpireDate is in seconds and is multiplied by 1000 to give the milliseconds that
        // SimpleDateFormat expects.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(UserManager.getUserInfo().getVipExpireDate() * 1000L);
        assertEquals("VIP将于" + date + "过期", profile.profileExpireDate.getText().toString());
        assertEquals("立即续费", profile.profileLogin.getText().toString());
        // With 3002 as the third argument, the header shows the lifetime text, and the button then
        // opens a chooser instead of a purchase screen.
        Users.signIn("token-p", 1, 3002);
        EventBus.getDefault().post(new core.app.shared.data.event.UserChangedEvent());
        assertEquals("永久VIP会员无限制保存素材", profile.profileExpireDate.getText().toString());
        Users.click(profile.profileLogin);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void theAuditFlagHidesTheBatchCard() {
        // The flag is set before the sticky event is posted, so the fragment sees it when the
        // event is delivered on attach. The finally block clears both, so later tests see the
        // batch card again.
        UserManager.getInstance().auditMode = true;
        EventBus.getDefault().postSticky(new AuditModeEvent());
        try {
            show();
            assertEquals(View.GONE, profile.profileBatchCard.getVisibility());
        } finally {
            UserManager.getInstance().auditMode = false;
            EventBus.getDefault().removeStickyEvent(AuditModeEvent.class);
        }
    }

    @Test
    public void theMenuActsPerCode() {
        show();
        assertEquals(8, profile.rvProfileMenu.getAdapter().getItemCount());
        // Three unread messages appear in row 2's description. Clicking that row hides the
        // description after the next layout.
        Unicorn.receiveMessages(3);
        Users.layout(profile.rvProfileMenu);
        assertEquals("未读3条", ((android.widget.TextView) row(2).findViewById(R.id.item_profile_menu_desc)).getText().toString());
        row(2).performClick();
        Users.layout(profile.rvProfileMenu);
        assertEquals(View.GONE, row(2).findViewById(R.id.item_profile_menu_desc).getVisibility());
        row(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ThumbUpPopup);
        row(4).performClick();
        assertEquals(JoinVipActivity.class.getName(), opened());
        row(5).performClick();
        assertEquals("http://static.example/about/index.html", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        // Row 7 opens SettingActivity, and row 5 opens a page whose URL is passed in the "url"
        // extra.
        row(7).performClick();
        assertEquals(SettingActivity.class.getName(), opened());
        // After the fragment is removed, new messages leave unreadCount at zero, which shows that
        // it stops counting once detached.
        host.getSupportFragmentManager().beginTransaction().remove(profile).commitNow();
        Unicorn.receiveMessages(2);
        assertEquals(0, profile.unreadCount);
    }

    @Test
    public void batchWithoutAccessOffersTheLifetimeVip() throws Exception {
        // For a signed-in VIP whose access does not cover batch parsing, the card opens
        // JoinVipPopup, offering the lifetime package first.
        Users.signIn("token-user-1", 1, 30);
        show();
        Users.click(profile.profileBatchCard);
        await(() -> ShadowDialog.getLatestDialog() instanceof JoinVipPopup);
        assertEquals("永久会员", profile.vipPackages.get(0).title);
        JoinVipPopup popup = (JoinVipPopup) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.join_vip_pay).performClick();
        // Paying under the answer left by other tests' tearDown ends with the unfinished-payment
        // toast. The lifetime button then opens JoinLTVActivity.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        popup.findViewById(R.id.join_vip_ltv).performClick();
        assertEquals(JoinLTVActivity.class.getName(), opened());
    }
}
