package shared.core.common.data;

/**
 * Keys of the SDKs and of the remote settings that the app reads.
 */
public final class AppKeys {

    public static final class TrackingKeys {
        public static final String appKey = "YOUR_REYUN_APP_KEY";
    }

    public static final class StatKeys {
        public static final String tutorialConfig = "tutorial_config";
    }

    public static final class WeChatKeys {
        public static final String appId = "YOUR_WECHAT_APP_ID";
    }
}
