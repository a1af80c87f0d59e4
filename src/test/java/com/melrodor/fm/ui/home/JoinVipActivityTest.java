/*
 * Opens the VIP purchase screen and its lifetime subclass, waits until their goods buttons have
 * loaded, then clicks goods and checks the toast and the pay events posted on EventBus.
 * PayTask.setAnswer decides whether Alipay reports success. tearDown resets that answer, waits on
 * Users.settleUserRefreshes and unregisters this object.
 */
package com.melrodor.fm.ui.home;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.melrodor.fm.Users;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.app.core.api.event.PayFailedEvent;
import common.video.core.data.event.PaySuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class JoinVipActivityTest {

    private final StringBuilder events = new StringBuilder();

    @Subscribe
    public void onFailed(PayFailedEvent event) {
        events.append("failed ");
    }

    @Subscribe
    public void onPaid(PaySuccessEvent event) {
        events.append("paid ");
    }

    @After
    public void tearDown() throws InterruptedException {
        PayTask.setAnswer("6001");
        Users.settleUserRefreshes();
        EventBus.getDefault().unregister(this);
    }

    /**
     * goodsList holds one child ahead of the goods, which start at index 1. Waiting for goods + 1
     * children therefore means every goods button has loaded; with 3 goods, the last one is child
     * 3.
     */
    private JoinVipActivity start(Class<? extends JoinVipActivity> screen, int goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", 0);
        JoinVipActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> activity.goodsList.getChildCount() == goods + 1);
        // Registered after loading, so only pay events caused by the clicks in the test are
        // recorded.
        EventBus.getDefault().register(this);
        return activity;
    }

    @Test
    public void vipGoodsArePaidThroughAlipayWhichAnswersUnpaid() {
        Users.signIn("token-user-1", 0, 0);
        JoinVipActivity activity = start(JoinVipActivity.class, 3);
        assertEquals("永久会员 ¥128.00", ((Button) activity.goodsList.getChildAt(3)).getText().toString());
        // Under the answer restored by tearDown, this purchase ends with the unfinished-payment
        // toast and a PayFailedEvent.
        activity.goodsList.getChildAt(3).performClick();
        await(() -> events.length() > 0);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("failed ", events.toString());

        // With this answer the next purchase posts PaySuccessEvent and shows the VIP toast.
        PayTask.setAnswer("9000");
        activity.goodsList.getChildAt(1).performClick();
        await(() -> events.toString().endsWith("paid "));
        assertEquals("恭喜您成为VIP会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestsOrderIsRefused() {
        // The backend refuses this token's order: only the failure toast appears, and no pay event
        // is posted.
        Users.signIn("token-nobody", 0, 0);
        JoinVipActivity activity = start(JoinLTVActivity.class, 1);
        activity.goodsList.getChildAt(1).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", events.toString());
    }
}
