// Part of the backend stand-in: the VIP goods of data/vip_goods.json by type, and the orders
// placed for WeChat and Alipay, kept in memory; no payment reaches them, so they stay unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

class GoodsRoutes {

    static final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();

    static void register(BackendServer backend) {
        backend.route("api/vip/goods", request -> {
            String type = request.params.getOrDefault("type", "0");
            JsonArray goods = new JsonArray();
            for (JsonElement good : backend.data("vip_goods.json").getAsJsonArray()) {
                if (good.getAsJsonObject().get("type").getAsString().equals(type)) {
                    goods.add(good);
                }
            }
            return BackendServer.ok(Map.of("goods", goods));
        });
        backend.route("api/pay/wechat/prepay", request -> prepay(backend, request, "wechat"));
        backend.route("api/pay/alipay/prepay", request -> prepay(backend, request, "alipay"));
    }

    static Map<String, Object> prepay(BackendServer backend, BackendServer.Request request, String channel) {
        Store.User user = backend.store.user(request);
        Map<String, Object> order = new LinkedHashMap<>();
        String orderId = UUID.randomUUID().toString().replace("-", "");
        order.put("orderId", orderId);
        order.put("userId", user.userId);
        order.put("goodsId", request.param("goodsId"));
        order.put("courseId", request.params.getOrDefault("courseId", ""));
        order.put("channel", channel);
        order.put("paid", false);
        orders.add(order);

        Map<String, Object> prepay = new LinkedHashMap<>();
        prepay.put("orderId", orderId);
        prepay.put("prepayId", "wx" + orderId);
        // partnerId is fixed, and orderInfo holds only the trade number and goods id, without the
        // app_id and sign that an Alipay order string for payV2 carries.
        prepay.put("partnerId", "1900000001");
        prepay.put("orderInfo", "out_trade_no=" + orderId + "&goods_id=" + order.get("goodsId"));
        return BackendServer.ok(prepay);
    }
}
