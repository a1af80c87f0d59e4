package app.common.core.account.pay;

import java.util.List;

/**
 * The VIP packages on sale.
 */
public class MemberVip {
    public List<Item> list;

    public static class Item {
        public int id;
        public String name;
        public String price;
    }
}
