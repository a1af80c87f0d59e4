package com.torlavia.nowm.api.bean;

/**
 * The remote setting of the tutorial entry: its title, page and whether it shows.
 */
public class TutorialConfigBean {
    public String title;
    public String url;
    public boolean enable;
}
