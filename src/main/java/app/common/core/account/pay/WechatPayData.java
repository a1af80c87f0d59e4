package app.common.core.account.pay;

/**
 * A WeChat order: what the WeChat pay request takes.
 */
public class WechatPayData {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
