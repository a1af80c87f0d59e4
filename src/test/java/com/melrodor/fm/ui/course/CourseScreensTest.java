/*
 * Shows the course order and course detail fragments in Robolectric activities and checks prices,
 * payment outcomes and where share actions go. Host implements both fragments' callback interfaces
 * and logs each callback it receives, which lets a test tell whether a fragment handed an action
 * to its activity or handled it itself. show() attaches a fragment carrying one fixed course. The
 * payment tests register this object on the default EventBus to collect pay events, drive Alipay's
 * result through PayTask.setAnswer, and rely on tearDown to reset that answer and unregister.
 */
package com.melrodor.fm.ui.course;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.melrodor.fm.R;
import com.melrodor.fm.Users;
import com.melrodor.fm.ui.home.JoinVipActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.torlavia.nowm.api.bean.Course;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.app.core.api.event.PayFailedEvent;
import common.app.core.api.event.VipRefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    /**
     * The fragments find their listener in the hosting activity; calls holds the callback names in
     * order, each followed by a space.
     */
    public static class Host extends AppCompatActivity implements OrderConfirmFragment.PaymentListener, CourseDetailFragment.BottomControllerCallback {
        final StringBuilder calls = new StringBuilder();

        public void onPaymentRequested() { calls.append("payment "); }

        public void onActionShareMoments() { calls.append("moments "); }

        public void onActionShareWechat() { calls.append("wechat "); }
    }

    /**
     * JUnit creates a new test object for each method, so every test gets its own Host with an
     * empty log.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();
    private final StringBuilder events = new StringBuilder();

    @Subscribe
    public void onFailed(PayFailedEvent event) { events.append("failed "); }

    @Subscribe
    public void onVip(VipRefreshEvent event) { events.append("vip "); }

    @After
    public void tearDown() throws InterruptedException {
        // The answer is reset after every test so a successful answer set by one test does not
        // carry over into the next.
        PayTask.setAnswer("6001");
        // Guarded because the tests that do not pay never register.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        Users.settleUserRefreshes();
    }

    private <F extends Fragment> F show(F fragment) {
        return show(host, fragment);
    }

    /**
     * Prices are kept in cents: good.price 19900 renders as "¥199.00" and actualPrice 9900 as
     * "99.00". commitNow attaches the fragment synchronously, so its views exist when this
     * returns.
     */
    private <F extends Fragment> F show(AppCompatActivity activity, F fragment) {
        Course course = new Course();
        course.id = 5;
        course.title = "短视频剪辑入门";
        course.subtitle = "十节课学会剪辑";
        course.good = new Course.Good();
        course.good.id = 31;
        course.good.price = 19900;
        course.good.actualPrice = 9900;
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_COURSE", course);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aNonVipPaysTheCoursePriceWithAlipay() {
        Users.signIn("token-user-1", 0, 0);
        OrderConfirmFragment order = show(new OrderConfirmFragment());
        // For a user who is not a VIP, the order price is actualPrice and the crossed-out price is
        // good.price.
        assertEquals("99.00", order.orderPrice.getText().toString());
        assertEquals("¥199.00", order.orderPriceOrigin.getText().toString());
        assertEquals("¥99.00", order.payPriceSummary.getText().toString());
        // Registered only after the fragment is shown, so only events from the two pay clicks
        // below are recorded.
        EventBus.getDefault().register(this);
        order.rgPay.check(R.id.rb_alipay);
        // Under the answer restored by tearDown, this payment posts PayFailedEvent. After
        // setAnswer("9000"), the same click posts VipRefreshEvent and shows the VIP toast.
        Users.click(order.getView().findViewById(R.id.tv_order_confirm_pay));
        await(() -> events.length() > 0);
        assertEquals("failed ", events.toString());
        PayTask.setAnswer("9000");
        Users.click(order.getView().findViewById(R.id.tv_order_confirm_pay));
        await(() -> events.toString().endsWith("vip "));
        assertEquals("恭喜您成为VIP会员", ShadowToast.getTextOfLatestToast());
        // The lifetime-price link opens JoinVipActivity. The host log stays empty, which shows
        // this fragment handled the payment itself instead of calling onPaymentRequested.
        Users.click(order.payPriceLtv);
        assertEquals(JoinVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", host.calls.toString());
    }

    @Test
    public void aVipPaysNothingAndTheHostTakesOver() {
        // For a VIP the price drops to zero and paying goes to the host's onPaymentRequested. The
        // lifetime-price link then starts no activity.
        Users.signIn("token-user-1", 1, 30);
        OrderConfirmFragment order = show(new OrderConfirmFragment());
        assertEquals("0.00", order.orderPrice.getText().toString());
        assertEquals("¥0.00", order.payPriceSummary.getText().toString());
        Users.click(order.getView().findViewById(R.id.tv_order_confirm_pay));
        assertEquals("payment ", host.calls.toString());
        Users.click(order.payPriceLtv);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theUnlockPopupSharesThroughTheHost() {
        CourseDetailFragment detail = show(new CourseDetailFragment());
        assertEquals("短视频剪辑入门", ((android.widget.TextView) detail.getView().findViewById(R.id.course_title)).getText().toString());
        // Each pass reopens the popup because every action dismisses it. The third action calls
        // neither share callback, so the log ends with only two entries.
        int[] actions = {R.id.tv_unlock_section_share_moments, R.id.tv_unlock_section_share_wx, R.id.tv_unlock_section_open_group};
        for (int action : actions) {
            Users.click(detail.getView().findViewById(R.id.course_unlock));
            Dialog popup = ShadowDialog.getLatestDialog();
            Users.click(popup.findViewById(action));
            assertFalse(popup.isShowing());
        }
        assertEquals("moments wechat ", host.calls.toString());
    }

    @Test
    public void inAPlainActivityTheSharesGoToWeChat() throws Exception {
        // A plain AppCompatActivity implements neither callback interface, so the fragment sends
        // the shares to WeChat itself. Users.weChatRequests returns the requests sent while the
        // block runs.
        List<SendMessageToWX.Req> sent = Users.weChatRequests(() -> {
            CourseDetailFragment detail = show(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), new CourseDetailFragment());
            for (int action : new int[]{R.id.tv_unlock_section_share_wx, R.id.tv_unlock_section_share_moments}) {
                Users.click(detail.getView().findViewById(R.id.course_unlock));
                Users.click(ShadowDialog.getLatestDialog().findViewById(action));
            }
        });
        assertEquals(2, sent.size());
        // Requests follow the click order: the WeChat action gives a session share and the moments
        // action gives a timeline share, which carries the course title.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        assertEquals("短视频剪辑入门", sent.get(1).message.title);
        // checkArgs applies the WeChat SDK's own validation to the built request.
        assertTrue(sent.get(0).checkArgs());
    }
}
