package common.video.core.config.setup;

import android.content.Context;

/**
 * What the video player uses: the application context and its player and cache managers.
 */
public final class PlayerConfig {
    public static Context context;
    public static Class<?> playerManager;
    public static Class<?> cacheManager;
}
