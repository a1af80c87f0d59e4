/*
 * Builds a WeChat PayReq from a placed order's prepay id and partner id and sends it through
 * WeChatAuthHelper's shared API, returning sendReq's result as is.
 */
package common.app.core.util;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

import core.app.shared.util.WeChatAuthHelper;
import shared.core.common.data.AppKeys;

/**
 * Pays a placed order in WeChat, through the app's WeChat API.
 */
public final class WechatPayHelper {

    private static final WechatPayHelper INSTANCE = new WechatPayHelper();

    public static WechatPayHelper getInstance() {
        return INSTANCE;
    }

    public boolean pay(String prepayId, String partnerId) {
        PayReq req = new PayReq();
        req.appId = AppKeys.WeChatKeys.appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random 32-character hex nonce: a UUID without its four dashes.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds, not milliseconds: 5250 ms gives "5".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        return WeChatAuthHelper.getInstance().api.sendReq(req);
    }
}
