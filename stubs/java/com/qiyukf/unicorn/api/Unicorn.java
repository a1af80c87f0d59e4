// Stand-in for the customer-service SDK (not served): keeps the options it was started with and
// the unread count of its session; with no service to reach, no messages arrive.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Unicorn {

    public static YSFOptions options;
    private static int unreadCount;
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        Unicorn.options = options;
        return true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            listeners.add(listener);
            listener.onUnreadCountChange(unreadCount);
        } else {
            listeners.remove(listener);
        }
    }

    /**
     * Opens the service session: with no service to reach, a screen that says so; its messages
     * count as read.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context).setTitle(title).setMessage("客服暂时无法连接，请稍后再试")
                .setPositiveButton(android.R.string.ok, null).show();
        setUnreadCount(0);
    }

    /**
     * Messages of the service arrive (only a test delivers them: no service is reachable here).
     */
    public static void receiveMessages(int count) {
        setUnreadCount(unreadCount + count);
    }

    private static void setUnreadCount(int count) {
        unreadCount = count;
        for (UnreadCountChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadCountChange(count);
        }
    }

    /**
     * Ends the user's session: its unread messages go with it.
     */
    public static void logout() {
        setUnreadCount(0);
    }
}
