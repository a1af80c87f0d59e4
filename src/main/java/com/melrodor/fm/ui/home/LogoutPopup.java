/*
 * Confirms logout in a dialog centred on screen at 80% of the display width. Cancel only
 * dismisses. OK, when a listener was supplied, logs out of the Unicorn customer-service session
 * and the app's UserManager, shows a toast, and posts a UserChangedEvent so subscribers such as
 * ProfileFragment redraw. It then finishes the settings activity reached through the listener. The
 * dialog is dismissed after either button.
 */
package com.melrodor.fm.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrodor.fm.R;
import com.qiyukf.unicorn.api.Unicorn;

import core.app.shared.data.event.UserChangedEvent;
import common.video.core.data.user.UserManager;
import core.fm.ui.home.callback.SettingMenuClickListener;
import core.widget.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出登录
 */
public class LogoutPopup extends AppCompatDialog {

    public LogoutPopup(@NonNull Context context, LogoutPopup.Listener listener) {
        super(context, R.style.FullScreenDialog);
        // May be null; in that case OK only dismisses the dialog, without logging out.
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_logout);
        ButterKnife.bind(this);

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the theme's other window settings and changes only
        // width and gravity. For example, a display 1080 pixels wide gives a dialog 864 pixels
        // wide.
        wl.copyFrom(getWindow().getAttributes());
        wl.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        wl.gravity = Gravity.CENTER;
        getWindow().setAttributes(wl);
    }

    @OnClick({R.id.popup_logout_ok, R.id.popup_logout_cancel})
    public void onUserAction(View v) {
        if (v.getId() == R.id.popup_logout_cancel) {
            //点击取消
        } else if (v.getId() == R.id.popup_logout_ok) {
            //点击退出
            if (listener != null) {
                // the listener comes from the settings screen, which is closed after logging out
                Activity activity = ((SettingMenuClickListener.SettingLogoutListener) listener).menuListener.adapter.activity;
                Unicorn.logout();
                UserManager.getInstance().logout();
                ToastUtil.show("已退出登录");
                // Posted after both logouts, so subscribers that read UserManager see the
                // signed-out state.
                EventBus.getDefault().post(new UserChangedEvent());
                activity.finish();
            }
        }

        // Runs for both buttons, including OK with a null listener.
        dismiss();
    }

    public Listener listener;

    public interface Listener {
    }
}
