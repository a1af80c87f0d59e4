package common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * The app's event tracker: hands each named event to Umeng.
 */
public final class EventTracker {

    public static void track(Context context, String event) {
        MobclickAgent.onEvent(context, event, Collections.emptyMap());
    }
}
