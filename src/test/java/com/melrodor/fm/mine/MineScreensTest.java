/*
 * Robolectric tests of the profile sub-screens against the backend: service contact info,
 * purchases by type, courses and the member purchase. Each test builds an activity and then polls
 * with TestUtil.await until the list or text the backend fills appears. count() returns -1 while
 * no adapter is set, so a poll can start before the answer arrives.
 */
package com.melrodor.fm.mine;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melrodor.fm.R;
import com.melrodor.fm.databinding.PageListBinding;
import com.melrodor.fm.home.CourseActivity;

import com.melrodor.fm.Users;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.main.core.util.SpStorage;
import common.video.core.data.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void serviceShowsHowToReachService() {
        PageListBinding b = Robolectric.buildActivity(ServiceActivity.class).setup().get().getBinding();
        await(() -> b.pageText.getText().toString().contains("客服微信：fm_service"));
    }

    @Test
    public void curriculumListsTheUsersPurchasesOfItsType() {
        // This user has one material purchase; switching to an unknown token makes the request
        // fail with the ex_retrofit toast.
        SpStorage.getInstance().put("token", "token-user-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class).putExtra("purchaseType", "素材");
        PageListBinding b = Robolectric.buildActivity(CurriculumActivity.class, intent).setup().get().getBinding();
        await(() -> count(b.pageList) == 1);
        assertTrue(b.pageList.getAdapter().getItem(0).toString().startsWith("转场素材包"));

        SpStorage.getInstance().put("token", "token-of-nobody");
        // The same Intent with a new activity makes the second request carry the new token.
        Robolectric.buildActivity(CurriculumActivity.class, intent).setup();
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.ex_retrofit).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void courseShowsTheCourses() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        await(() -> {
            ListView list = activity.findViewById(R.id.page_list);
            return list != null && count(list) == 2;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.page_text).getVisibility());
    }

    @Test
    public void memberOrdersTheChosenPackageWhichStaysUnpaid() throws Exception {
        SpStorage.getInstance().put("token", "token-user-1");
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        await(() -> count(activity.getBinding().memberList) == 3);
        // The third of the three packages is checked before paying.
        activity.getBinding().memberList.setItemChecked(2, true);
        // weChatRequests records each request sent through the WeChat API during the action; the
        // status event is 0 right after the click and becomes 1 once the order answer arrives.
        List<PayReq> sent = Users.weChatRequests(() -> {
            activity.getBinding().wechatPay.performClick();
            assertEquals(0, (int) activity.getViewModel().getStatusEvent().getValue());
            await(() -> activity.getViewModel().getStatusEvent().getValue() == 1);
        });
        assertEquals("Sign=WXPay", sent.get(0).packageValue);
        // The Alipay path ends in the cancel toast, leaving vipGrade at 0 and the user signed in.
        activity.getBinding().alipay.performClick();
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SpStorage.getInstance().getInt("vipGrade", 0));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }
}
