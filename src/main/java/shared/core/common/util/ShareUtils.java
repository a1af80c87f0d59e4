package shared.core.common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text and its link through the system's share dialog.
 */
public final class ShareUtils {

    /**
     * icon is the app's launcher icon, which the share dialog shows on its own.
     */
    public static void share(Activity activity, String title, String text, String url, int icon) {
        if (activity == null) return;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
