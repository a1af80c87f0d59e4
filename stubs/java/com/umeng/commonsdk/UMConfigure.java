// Stand-in for Umeng's analytics SDK (not served): records how far it was initialised.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static Context context;
    public static boolean initDone;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.context = context;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.context = context;
        initDone = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
