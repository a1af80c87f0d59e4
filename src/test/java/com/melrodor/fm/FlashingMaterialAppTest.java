/*
 * Robolectric tests of the application class. Each test stores a user, triggers the app's start or
 * a payment event, and then waits until the stored user is refreshed or kept. The test counts
 * UserInfoChangedEvent posts through its own EventBus subscription, and TestUtil.await polls until
 * a condition holds.
 */
package com.melrodor.fm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.qiyukf.unicorn.api.Unicorn;
import com.torlavia.nowm.api.bean.UserInfoEntity;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.video.core.data.event.UserInfoChangedEvent;
import common.video.core.data.user.UserManager;
import core.app.shared.data.event.AuditModeEvent;

@RunWith(RobolectricTestRunner.class)
public class FlashingMaterialAppTest {

    private final FlashingMaterialApp app = (FlashingMaterialApp) RuntimeEnvironment.getApplication();
    /**
     * The waits use changed > 0 as the sign that a UserInfoChangedEvent arrived while this test
     * was registered.
     */
    private int changed;

    @Subscribe
    public void onChanged(UserInfoChangedEvent event) {
        changed++;
    }

    /**
     * Saves a user with a fixed id and avatar. Only the token and nickname vary, so the nickname
     * read later tells whether the backend answered for that token.
     */
    private void storeUser(String token, String nickName) {
        UserInfoEntity user = new UserInfoEntity();
        user.token = token;
        user.userId = 1;
        user.nickName = nickName;
        user.headUrl = "http://img.example/stored.png";
        UserManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void startRefreshesTheStoredUserFromTheBackend() {
        storeUser("token-user-1", "old name");
        EventBus.getDefault().register(this);
        // The sticky audit event is cleared first, so the later wait only passes on an event
        // posted by this start.
        EventBus.getDefault().removeStickyEvent(AuditModeEvent.class);

        app.onCreate();
        assertEquals("the customer service shows the stored user's avatar",
                "http://img.example/stored.png", Unicorn.options.uiCustomization.rightAvatar);

        await(() -> changed > 0);
        assertEquals("素材达人", UserManager.getUserInfo().getNickName());
        assertTrue(EventBus.getDefault().isRegistered(app));
        await(() -> EventBus.getDefault().getStickyEvent(AuditModeEvent.class) != null);
        assertFalse(UserManager.getInstance().auditMode);
        assertFalse("the tag was never done, so only the pre-init runs", UMConfigure.initDone);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aFailedFetchKeepsTheStoredUser() throws Exception {
        // the application objects of earlier tests stay registered on EventBus: let the fetches
        // that they started end first
        Thread.sleep(500);
        TestUtil.await(() -> true);
        assertNull("no user at the first start: no customization", Unicorn.options.uiCustomization);
        storeUser("unknown-token", "kept name");
        app.onCreate();
        // With an unknown token no refreshed user is expected, so the test waits a fixed time and
        // then checks that the old nickname survived.
        Thread.sleep(500);
        TestUtil.await(() -> true);
        assertNotNull(UserManager.getUserInfo());
        assertEquals("kept name", UserManager.getUserInfo().getNickName());
    }

    @Test
    public void aPaymentFetchesTheUserAgain() {
        storeUser("token-user-1", "before payment");
        EventBus.getDefault().register(this);
        // No request is made here. The app, registered on EventBus at start, is expected to react
        // to the payment by fetching the user again.
        EventBus.getDefault().post(new common.video.core.data.event.PaySuccessEvent());
        await(() -> changed > 0);
        assertEquals("素材达人", UserManager.getUserInfo().getNickName());
        EventBus.getDefault().unregister(this);
    }
}
