// Stand-in for Reyun's tracking SDK (not served): nothing is kept or sent.
package com.reyun.tracking.sdk;

import android.content.Context;

public final class Tracking {

    public static void setDebugMode(boolean debug) {
    }

    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
    }

    public static void setPayment(String transactionId, String paymentType, String currency, float amount) {
    }
}
