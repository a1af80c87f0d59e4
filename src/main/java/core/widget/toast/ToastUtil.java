/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package core.widget.toast;

import android.widget.Toast;

import com.torlavia.nowm.base.BaseApp;

/**
 * The app's short toast.
 */
public final class ToastUtil {

    public static void show(String text) {
        Toast.makeText(BaseApp.context, text, Toast.LENGTH_SHORT).show();
    }
}
