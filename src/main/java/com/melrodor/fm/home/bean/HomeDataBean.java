package com.melrodor.fm.home.bean;

import java.util.List;

import common.core.app.bean.Category;

/**
 * The materials of a category and index, and the categories of that index.
 */
public class HomeDataBean {
    public List<Category> categories;
    public List<Material> list;

    public static class Material {
        public String title;
        public String videoUrl;
        public boolean isVip;
    }
}
