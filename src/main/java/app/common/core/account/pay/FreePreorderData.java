package app.common.core.account.pay;

/**
 * A free pre-order.
 */
public class FreePreorderData {
}
