/*
 * Lazily creates one shared holder of the user manager and the goods repository. getInstance is
 * synchronized, so concurrent first calls still build a single instance.
 */
package core.app.shared.data;

import common.video.core.data.user.UserManager;

/**
 * The repositories that the older screens share.
 */
public final class AppRepositories {

    private static AppRepositories instance;

    public final UserManager userSession = UserManager.getInstance();
    public final GoodsRepository goodsRepository = new GoodsRepository();

    public static synchronized AppRepositories getInstance() {
        if (instance == null) {
            instance = new AppRepositories();
        }
        return instance;
    }
}
