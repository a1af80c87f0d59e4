package com.torlavia.nowm.api.bean;

/**
 * App info from the backend; audit is true while the app is under store review.
 */
public class AppInfoEntity {
    public boolean audit;
    public String version;
}
