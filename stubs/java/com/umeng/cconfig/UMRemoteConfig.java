// Stand-in for Umeng's remote config (not served): values come from the defaults XML
// (<entry><key/><value/></entry>); with no config service, no newer values are fetched.
package com.umeng.cconfig;

import android.content.res.XmlResourceParser;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class UMRemoteConfig {

    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public OnConfigStatusChangedListener listener;
    private final Map<String, String> values = new HashMap<>();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored in this stub, so auto-update mode has no effect here, unlike
     * Umeng's remote config.
     */
    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public void setDefaults(int xmlResId) {
        values.clear();
        try (XmlResourceParser parser = UMConfigure.context.getResources().getXml(xmlResId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable config defaults", e);
        }
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears onActiveComplete at once and holds only the defaults here, and
     * onFetchComplete never fires.
     */
    public void activeFetchConfig() {
        if (listener != null) {
            listener.onActiveComplete();
        }
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }
}
