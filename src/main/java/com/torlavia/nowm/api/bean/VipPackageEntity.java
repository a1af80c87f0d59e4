package com.torlavia.nowm.api.bean;

/**
 * A VIP package on sale: prices in fen, days of VIP it gives.
 */
public class VipPackageEntity {
    public long id;
    public int type;
    public String title;
    public int price;
    public int actualPrice;
    public int days;
}
