package common.video.core.data.user;

import android.text.TextUtils;

import com.torlavia.nowm.api.bean.UserInfoEntity;

import app.main.core.util.SpStorage;

/**
 * The signed-in user of both versions, kept in SpStorage under the keys that the phone login
 * writes, so a login or logout on either side is seen by the other.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private static final long DAY_MILLIS = 1000L * 60 * 60 * 24;

    /**
     * True while the app is under store review (from the app info).
     */
    public boolean auditMode;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public static String getLoginToken() {
        String token = SpStorage.getInstance().getString("token", null);
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public static UserInfoEntity getUserInfo() {
        String token = getLoginToken();
        if (token == null) {
            return null;
        }
        SpStorage sp = SpStorage.getInstance();
        UserInfoEntity user = new UserInfoEntity();
        user.token = token;
        user.userId = sp.getLong("userId", 0);
        user.nickName = sp.getString("userName", "");
        user.headUrl = sp.getString("userIcon", "");
        user.vip = sp.getInt("vipGrade", 0);
        user.rank = sp.getInt("vipType", 0);
        user.vipExpireDate = sp.getLong("vipExpireDate", 0);
        return user;
    }

    public UserInfoEntity loadUserInfo() {
        return getUserInfo();
    }

    public void saveUserInfo(UserInfoEntity user) {
        SpStorage sp = SpStorage.getInstance();
        sp.put("logonWeChar", true);
        sp.put("token", user.token != null ? user.token : getLoginToken());
        sp.put("userId", user.userId);
        sp.put("userName", user.nickName);
        sp.put("userIcon", user.headUrl);
        sp.put("vipGrade", user.vip);
        sp.put("vipType", user.rank);
        sp.put("vipExpireDate", user.vipExpireDate);
    }

    public void logout() {
        SpStorage sp = SpStorage.getInstance();
        for (String key : new String[]{"token", "userId", "userName", "userIcon", "vipGrade",
                "vipType", "vipExpireDate"}) {
            sp.remove(key);
        }
        sp.put("logonWeChar", false);
    }

    public boolean isLoggedIn() {
        return getLoginToken() != null;
    }

    public boolean isVip() {
        UserInfoEntity user = getUserInfo();
        return user != null && user.vip >= 1;
    }

    /**
     * Batch parsing comes with the permanent VIP, whose expiry lies more than 3000 days ahead.
     */
    public boolean hasBatchAccess() {
        UserInfoEntity user = getUserInfo();
        return isVip() && (user.vipExpireDate * 1000L - System.currentTimeMillis()) / DAY_MILLIS > 3000;
    }

    public boolean isGuideShown() {
        return SpStorage.getInstance().getBoolean("guideShown", false);
    }
}
