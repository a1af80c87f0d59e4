package com.torlavia.nowm.api.bean;

/**
 * An order placed for payment: WeChat's prepay id and merchant, Alipay's order string.
 */
public class PrepayEntity {
    public String orderId;
    public String prepayId;
    public String partnerId;
    public String orderInfo;

    @Override
    public String toString() {
        return "PrepayEntity{orderId='" + orderId + "'}";
    }
}
