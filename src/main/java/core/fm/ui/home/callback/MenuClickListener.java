/*
 * Turns a tap on a profile menu row into an action chosen by the row's numeric code. The actions
 * are sharing the app, the thumb-up popup, online customer service, the VIP screen, the about and
 * privacy pages, and the settings screen. The fragment and activity are looked up from the tapped
 * view on each click rather than stored, and a code outside the handled set does nothing.
 */
package core.fm.ui.home.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melrodor.fm.R;
import com.melrodor.fm.mine.SettingActivity;
import com.melrodor.fm.ui.home.JoinVipActivity;
import com.melrodor.fm.ui.home.ProfileFragment;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.melrodor.fm.ui.misc.ThumbUpPopup;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import core.app.shared.data.ProtocolUrls;
import shared.core.common.util.ShareUtils;

/**
 * Acts on a row of the profile menu by its code (R.array.profile_menu).
 */
public class MenuClickListener implements View.OnClickListener {

    /**
     * The app's store page, appended after the text in both share messages.
     */
    public static final String APP_LINK = "https://sj.qq.com/myapp/detail.htm?apkName=com.melrodor.fm";

    public final ProfileFragment.MenuAdapter adapter;
    /**
     * Only 0 to 4, 10, 11 and 100 lead anywhere; any other value makes onClick a no-op.
     */
    public final int code;

    public MenuClickListener(ProfileFragment.MenuAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The row must sit inside a ProfileFragment, or findFragment cannot return it.
        ProfileFragment fragment = FragmentManager.findFragment(v);
        Activity activity = fragment.requireActivity();
        String appName = activity.getString(R.string.app_name);
        if (code == 0) {
            ShareUtils.share(activity, appName, "短视频一键去水印，无水印视频随心保存！", APP_LINK, R.mipmap.ic_launcher);
        } else if (code == 1) {
            fragment.thumbUpPopup = new ThumbUpPopup(activity, fragment);
            fragment.thumbUpPopup.show();
        } else if (code == 2) {
            Unicorn.openServiceActivity(activity, "在线客服", new ConsultSource(null, "我的", null));
        } else if (code == 3) {
            ShareUtils.share(activity, appName, "最新最热短视频素材，绿幕，片头，片尾统统安排。另支持各种短视频去水印！", APP_LINK, R.mipmap.ic_launcher);
        } else if (code == 4) {
            JoinVipActivity.start(activity, 0);
        } else if (code == 10) {
            InAppBrowserActivity.start(activity, ProtocolUrls.Urls.ABOUT_US);
        } else if (code == 11) {
            InAppBrowserActivity.start(activity, ProtocolUrls.Urls.PRIVACY_POLICY);
        } else if (code == 100) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }
}
