/*
 * Writes error lines to Android's log; String.valueOf turns a null message into "null".
 */
package common.log.util;

import android.util.Log;

/**
 * The app's log.
 */
public final class Logger {

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
