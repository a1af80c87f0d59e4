/*
 * Read-only holder of the signed-in user's fields; nothing in the class writes them, so they keep
 * whatever the response parser sets.
 */
package app.common.core.login;

/**
 * The signed-in user as the API returns it.
 */
public class UserInfo {
    private long userId;
    private String nickName;
    private String headUrl;
    private String token;
    private int vipGrade;
    private int rank;
    /**
     * These are seconds, as the getter says; multiply by 1000 before comparing with millisecond
     * clocks: 86400 becomes 86400000.
     */
    private long vipExpireDate;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getToken() {
        return token;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public int getRank() {
        return rank;
    }

    /** In seconds. */
    public long getVipExpireDate() {
        return vipExpireDate;
    }
}
