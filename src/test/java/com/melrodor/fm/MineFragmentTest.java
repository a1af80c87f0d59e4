/*
 * Robolectric tests of the profile tab inside MainActivity. Each test seeds SpStorage with user
 * values, and then start() builds the activity, clicks the tvMember tab and takes the data binding
 * of the fragment the ViewPager currently shows. Assertions read header texts, the badge resource
 * id and row visibility from that binding, or click rows and check the Intent the host recorded
 * through its shadow. Values are put before start() so the header is built from them. The
 * activation test waits on the backend through TestUtil.await.
 */
package com.melrodor.fm;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrodor.fm.databinding.MineFragmentBinding;
import com.melrodor.fm.home.CourseActivity;
import com.melrodor.fm.mine.CurriculumActivity;
import com.melrodor.fm.mine.MemberActivity;
import com.melrodor.fm.mine.ServiceActivity;
import com.melrodor.fm.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity host;
    private MineFragmentBinding b;

    private void start() {
        // setup() drives the activity through create, start, resume and visible, so the pager and
        // its pages exist before the tab is clicked.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tvMember).performClick();
        ViewPager pager = host.findViewById(R.id.vpMain);
        // Both casts rely on the pager using a FragmentPagerAdapter and on the current page being
        // a MineFragment after the tab click; a different page order would throw
        // ClassCastException here.
        b = ((MineFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getViewDataBinding();
    }

    private Intent started() {
        // Each call pops the next recorded started Intent, so successive clicks are checked in the
        // order they fired; it returns null once none is left.
        return shadowOf(host).getNextStartedActivity();
    }

    private int badge() {
        // The drawable shadow remembers the resource id the drawable was loaded from, which lets
        // tests compare the badge against mipmap ids.
        return shadowOf(b.vipBadgeView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerShowsTheStoredUser() {
        SpStorage sp = SpStorage.getInstance();
        sp.put("token", "t");
        sp.put("userName", "Tom");
        sp.put("vipGrade", 1);
        // The expiry is stored in seconds since the epoch; the asserted text matches only if the
        // number is read as seconds, because read as milliseconds it would land in the first days
        // after the epoch start.
        sp.put("vipExpireDate", 1700000000L);
        start();
        assertEquals("Tom", b.nicknameView.getText().toString());
        assertEquals("会员到期时间：2023-11-15", b.expireView.getText().toString());
        assertEquals(View.VISIBLE, b.expireView.getVisibility());
        assertEquals(R.mipmap.ic_badge_vip, badge());
        assertEquals(View.VISIBLE, b.vipRow.getVisibility());
    }

    @Test
    public void withoutAUserThePlaceholderOpensLoginAndVipType8HidesTheVipRows() {
        // With no token stored, the header falls back to its placeholder name, and vipType 8 hides
        // the expiry line and both VIP rows.
        SpStorage.getInstance().put("vipType", 8);
        start();
        assertEquals("用户名", b.nicknameView.getText().toString());
        assertEquals(R.mipmap.ic_badge_vip_expired, badge());
        assertEquals(View.GONE, b.expireView.getVisibility());
        assertEquals(View.GONE, b.vipRow.getVisibility());
        assertEquals(View.GONE, b.vipRowExtra.getVisibility());
        // While nobody is signed in, both the name and the activation row lead to LoginActivity.
        b.nicknameView.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        b.activationRow.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        start();
        // rows and screens are parallel arrays: index i of one pairs with index i of the other, so
        // both VIP rows are expected to open MemberActivity.
        View[] rows = {b.serviceRow, b.courseRow, b.settingRow, b.vipRow, b.vipRowExtra};
        Class<?>[] screens = {ServiceActivity.class, CourseActivity.class, SettingActivity.class,
                MemberActivity.class, MemberActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // The material and curriculum rows pass the purchase type as an extra; only the curriculum
        // Intent's target class is checked.
        b.materialRow.performClick();
        assertEquals("素材", started().getStringExtra("purchaseType"));
        b.curriculumRow.performClick();
        Intent curriculum = started();
        assertEquals(CurriculumActivity.class.getName(), curriculum.getComponent().getClassName());
        assertEquals("课程", curriculum.getStringExtra("purchaseType"));

        b.shareRow.performClick();
        // Share wraps a send Intent in a system chooser; the inner Intent sits under EXTRA_INTENT
        // and carries an image stream.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("闪电素材", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        b.praiseRow.performClick();
        Dialog praise = ShadowDialog.getLatestDialog();
        // Tapping the praise text opens the store page and dismisses the dialog; a second praise
        // dialog then checks that its close icon only dismisses.
        praise.findViewById(R.id.praise_tv).performClick();
        assertEquals("market://details?id=com.melrodor.fm", started().getDataString());
        assertFalse(praise.isShowing());
        b.praiseRow.performClick();
        ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.close_iv)).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anActivationCodeFromTheBackendMakesTheUserVip() {
        // The backend accepts this token, and the avatar drawable appearing shows that the user
        // fetch has come back before the dialog is used.
        SpStorage.getInstance().put("token", "token-user-1");
        start();
        await(() -> b.avatarView.getDrawable() != null);
        b.activationRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.code_input);
        // A wrong code keeps the dialog open and shows a toast; submitting it again shows a second
        // toast, so the count reaches two.
        input.setText("NOT-A-CODE");
        dialog.findViewById(R.id.submit_button).performClick();
        await(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit_button).performClick();
        await(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("one toast for each answer", 2, ShadowToast.shownToastCount());

        input.setText("FM365-8RWN-5CJE");
        dialog.findViewById(R.id.submit_button).performClick();
        // This count is read right after the click, before the looper idles, so it shows the new
        // submission did not replay the earlier answer.
        assertEquals("the wrong code's message is not shown again", 2, ShadowToast.shownToastCount());
        await(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        // vipGrade becoming 1 in SpStorage marks that the activation answer was stored; the header
        // name then comes from the refreshed user.
        await(() -> SpStorage.getInstance().getInt("vipGrade", 0) == 1);
        assertEquals("素材达人", b.nicknameView.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, b.expireView.getVisibility());
    }
}
