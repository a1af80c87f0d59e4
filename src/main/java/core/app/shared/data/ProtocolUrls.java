/*
 * Fixed addresses of the agreement, privacy and about pages, which both menu listeners open in the
 * in-app browser.
 */
package core.app.shared.data;

/**
 * Addresses of the app's agreement pages.
 */
public final class ProtocolUrls {

    public static final class Urls {
        public static final String USER_AGREEMENT = "http://static.example/agreement/user.html";
        public static final String PRIVACY_POLICY = "http://static.example/agreement/privacy.html";
        public static final String ABOUT_US = "http://static.example/about/index.html";
    }
}
