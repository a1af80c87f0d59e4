package com.torlavia.nowm.api.bean;

import java.io.Serializable;

/**
 * A course and the goods that sell it (prices in fen).
 */
public class Course implements Serializable {
    public long id;
    public String title;
    public String subtitle;
    public String cover;
    public Good good;

    public static class Good implements Serializable {
        public long id;
        public int price;
        public int actualPrice;
    }
}
