/*
 * Reads UMENG_CHANNEL from the application's manifest meta-data, falling back to "official" when
 * the meta-data or the key is absent; it needs BaseApp.context, which BaseApp.onCreate sets.
 */
package common.video.core.config.setup;

import android.os.Bundle;

import com.torlavia.nowm.base.BaseApp;

/**
 * The distribution channel, from the manifest's UMENG_CHANNEL meta-data.
 */
public final class ChannelConfig {

    public static String getChannel() {
        Bundle metaData = BaseApp.context.getApplicationInfo().metaData;
        String channel = metaData != null ? metaData.getString("UMENG_CHANNEL") : null;
        return channel != null ? channel : "official";
    }
}
