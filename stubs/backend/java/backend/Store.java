// Part of the backend stand-in: its users and their login tokens, kept in memory, starting from
// data/users.json.
package backend;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class User {
        public long userId;
        public String phone;
        public String nickName;
        public String headUrl;
        public String token;
        public int vip;
        public int rank;
        public long vipExpireDate;
    }

    public final Map<Long, User> users = new ConcurrentHashMap<>();
    private final BackendServer backend;
    private long nextId = 1;

    Store(BackendServer backend) {
        this.backend = backend;
        for (JsonElement e : backend.data("users.json").getAsJsonArray()) {
            add(BackendServer.GSON.fromJson(e, User.class));
        }
    }

    public synchronized User add(User user) {
        if (user.userId == 0) {
            user.userId = nextId;
        }
        nextId = Math.max(nextId, user.userId + 1);
        users.put(user.userId, user);
        return user;
    }

    /** A new login token for the user; the older ones stop working. */
    public String newToken(User user) {
        user.token = UUID.randomUUID().toString();
        return user.token;
    }

    /** The user of the request's token; without a valid one the request is refused (401). */
    public User user(BackendServer.Request request) {
        if (request.token != null) {
            for (User user : users.values()) {
                if (request.token.equals(user.token)) {
                    return user;
                }
            }
        }
        throw new BackendServer.HttpError(401, "not signed in");
    }

    /** The user as both versions of the app read it, with the avatar of data/media at its address. */
    public Map<String, Object> render(User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", user.userId);
        map.put("nickName", user.nickName);
        map.put("headUrl", backend.file(user.headUrl));
        map.put("token", user.token);
        // VIP only while its expiry lies ahead.
        int vip = user.vipExpireDate > System.currentTimeMillis() / 1000 ? user.vip : 0;
        map.put("vip", vip);
        map.put("vipGrade", vip);
        map.put("rank", user.rank);
        map.put("vipExpireDate", user.vipExpireDate);
        return map;
    }
}
