// Stand-in for Reyun's tracking SDK (not served): keeps its key, channel and the payments it is
// told of in memory; nothing is sent.
package com.reyun.tracking.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Tracking {

    public static boolean debugMode;
    public static String appKey;
    public static String channelId;
    public static final List<String> payments = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
        appKey = key;
        channelId = channel;
    }

    public static void setPayment(String transactionId, String paymentType, String currency, float amount) {
        payments.add(transactionId + " " + paymentType + " " + amount + " " + currency);
    }
}
