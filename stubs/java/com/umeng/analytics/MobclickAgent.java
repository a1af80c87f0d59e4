// Stand-in for Umeng's analytics SDK (not served): keeps the events it is given in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {AUTO, MANUAL}

    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        events.add(eventId + params);
    }
}
