package app.common.core.account.pay;

/**
 * One purchase of the user.
 */
public class PurchaseRecord {
    public String name;
    public String price;
    public String payTime;
}
