package app.common.core.account.pay;

/**
 * An Alipay order: the order string that the pay task takes.
 */
public class AliPayData {
    public String orderInfo;
}
