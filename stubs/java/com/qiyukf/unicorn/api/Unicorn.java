// Stand-in for the customer-service SDK (not served): keeps the options it was started with and
// the unread count of its session; with no service to reach, no messages arrive.
package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Unicorn {

    public static Context context;
    public static YSFOptions options;
    private static int unreadCount;
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        Unicorn.context = context;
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

    public static int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Ends the user's session: its unread messages go with it.
     */
    public static void logout() {
        unreadCount = 0;
        for (UnreadCountChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadCountChange(0);
        }
    }
}
