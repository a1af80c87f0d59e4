package core.app.shared.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlavia.nowm.base.BaseApp;

import shared.core.common.data.AppKeys;

/**
 * The app's WeChat API (sign-in requests go out through api) and the listener of the current
 * sign-in.
 */
public final class WeChatAuthHelper {

    private static WeChatAuthHelper instance;

    public final IWXAPI api;
    public WeChatAuthListener listener;

    public static synchronized WeChatAuthHelper getInstance() {
        if (instance == null) {
            instance = new WeChatAuthHelper();
        }
        return instance;
    }

    private WeChatAuthHelper() {
        api = WXAPIFactory.createWXAPI(BaseApp.context, AppKeys.WeChatKeys.appId, true);
        api.registerApp(AppKeys.WeChatKeys.appId);
    }
}
