package core.app.shared.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helpers.
 */
public final class StatusBarUtils {

    /** Dark status bar icons on a light bar, or light icons again. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
