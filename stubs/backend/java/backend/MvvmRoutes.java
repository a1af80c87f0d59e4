// Part of the backend stand-in: the newer (MVVM) API: phone login, user info, activation codes,
// materials, courses, member packages, orders, purchase records, service info and link parsing.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class MvvmRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> usedCodes = new ConcurrentHashMap<>();
    private final Map<String, Store.User> activatedMacs = new ConcurrentHashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();

    static void register(BackendServer backend) {
        new MvvmRoutes().routes(backend);
    }

    private static Map<String, Object> error(String message) {
        return BackendServer.answer(1, "message", message, null);
    }

    private void routes(BackendServer backend) {
        Store store = backend.store;
        backend.route("v1/verification/code/issue", request -> {
            String phone = request.param("phoneNum");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(phone, code);
            // The code is only printed to standard output here, whereas the verification service
            // this imitates texts it to the phone.
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return BackendServer.result(Map.of());
        });
        backend.route("v5/user/login", request -> {
            String phone = request.param("phoneNum");
            if (!request.param("code").equals(smsCodes.get(phone))) {
                return error("验证码错误");
            }
            smsCodes.remove(phone);
            Store.User user = store.users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
            if (user == null) {
                user = new Store.User();
                user.phone = phone;
                user.nickName = "用户" + phone.substring(phone.length() - 4);
                user.headUrl = "";
                store.add(user);
            }
            store.newToken(user);
            return BackendServer.result(store.render(user));
        });
        backend.route("v1/user/info", request -> BackendServer.result(store.render(store.user(request))));
        backend.route("v1/livem/active", request -> {
            Store.User user = store.user(request);
            String code = request.param("code");
            JsonElement days = backend.data("activation_codes.json").getAsJsonObject().get(code);
            if (days == null) {
                return error("激活码无效");
            }
            if (usedCodes.putIfAbsent(code, user.userId) != null) {
                return error("激活码已被使用");
            }
            long now = System.currentTimeMillis() / 1000;
            user.vip = 1;
            user.vipExpireDate = Math.max(now, user.vipExpireDate) + days.getAsLong() * 86400;
            activatedMacs.put(request.param("mac"), user);
            return BackendServer.result(Map.of("expireDate", user.vipExpireDate));
        });
        backend.route("v1/livem/expire", request -> {
            Store.User user = activatedMacs.get(request.param("mac"));
            return user == null ? error("该设备未激活") : BackendServer.result(Map.of("expireDate", user.vipExpireDate));
        });
        backend.route("v1/lightning/material/course/categories",
                request -> BackendServer.result(backend.data("courses.json").getAsJsonObject().get("categories")));
        backend.route("v1/lightning/material/course",
                request -> BackendServer.result(Map.of("list", backend.data("courses.json").getAsJsonObject().get("list"))));
        backend.route("v1/lightning/material/list", request -> {
            JsonObject data = backend.data("materials.json").getAsJsonObject();
            String index = request.param("indexId");
            String category = request.params.get("position");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("materials")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("index").getAsString().equals(index)
                        && (category == null || m.get("category").getAsString().equals(category))) {
                    m.addProperty("videoUrl", backend.file(m.remove("video").getAsString()));
                    list.add(m);
                }
            }
            return BackendServer.result(Map.of("categories", data.getAsJsonObject("categories").get(index), "list", list));
        });
        backend.route("v1/service/info", request -> BackendServer.result(backend.data("service.json")));
        backend.route("v1/member/vip", request -> BackendServer.result(Map.of("list", backend.data("member_vip.json"))));
        backend.route("v1/purchase/record", request -> {
            long userId = store.user(request).userId;
            String type = request.param("purchaseType");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : backend.data("purchases.json").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("userId").getAsLong() == userId && p.get("type").getAsString().equals(type)) {
                    list.add(p);
                }
            }
            return BackendServer.result(list);
        });
        backend.route("v1/pay/wechat", request -> {
            Map<String, Object> order = order(backend, store.user(request), request.param("id"), "wechat");
            // The appid and partnerid are fixed, and sign is only the hex hash code of the order
            // map, not the signature over these fields made with the merchant key that WeChat Pay
            // checks.
            return BackendServer.result(Map.of("appid", "wx_app_id", "partnerid", "1900000001",
                    "prepayid", order.get("orderNo"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(order.hashCode())));
        });
        backend.route("v1/pay/alipay", request -> {
            Map<String, Object> order = order(backend, store.user(request), request.param("id"), "alipay");
            // This order string holds only out_trade_no, total_amount and subject, without the
            // app_id, biz_content and sign that an Alipay app payment order string carries.
            return BackendServer.result(Map.of("orderInfo", "out_trade_no=" + order.get("orderNo")
                    + "&total_amount=" + order.get("price") + "&subject=" + order.get("name")));
        });
        backend.route("v1/parse/unified", request -> {
            for (JsonElement e : backend.data("parse_links.json").getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (ParseRoutes.holds(request.param("url"), entry)) {
                    return BackendServer.result(Map.of("title", entry.get("title").getAsString(),
                            "videoUrl", backend.file(entry.get("video").getAsString()),
                            "poster", backend.file(entry.get("poster").getAsString())));
                }
            }
            return error("解析失败，请重试");
        });
    }

    /** Records an unpaid order of a member package. */
    private synchronized Map<String, Object> order(BackendServer backend, Store.User user, String id, String payType) {
        for (JsonElement e : backend.data("member_vip.json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(id)) {
                Map<String, Object> order = Map.of("orderNo", "FM" + System.nanoTime(), "userId", user.userId,
                        "name", item.get("name").getAsString(), "price", item.get("price").getAsString(),
                        "payType", payType, "paid", false);
                orders.add(order);
                return order;
            }
        }
        throw new BackendServer.HttpError(404, "no such package: " + id);
    }
}
