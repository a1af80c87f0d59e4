// Stand-in for Tencent's analytics SDK (not served): with no config service to ask, each custom
// property has the default that the caller gives.
package com.tencent.stat;

public final class StatConfig {

    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
