package com.torlavia.nowm.api.bean;

/**
 * The signed-in user as the backend sends it. vip is the VIP grade (0 for none) and
 * vipExpireDate is in seconds.
 */
public class UserInfoEntity {
    public long userId;
    public String nickName;
    public String headUrl;
    public String token;
    public int vip;
    public int rank;
    public long vipExpireDate;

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

    public int getVip() {
        return vip;
    }

    public int getRank() {
        return rank;
    }

    public long getVipExpireDate() {
        return vipExpireDate;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{userId=" + userId + ", nickName='" + nickName + "', vip=" + vip
                + ", rank=" + rank + ", vipExpireDate=" + vipExpireDate + "}";
    }
}
