package common.video.core.data;

/**
 * Constants of the app: the backend address and the analytics keys.
 */
public final class AppConstants {

    /**
     * The backend; the system property backend.url points the app at another one.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://api.backend.example/");

    public static final class UmengConfig {
        public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    }
}
