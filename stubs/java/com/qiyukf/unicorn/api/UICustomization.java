// Stand-in for the customer-service SDK (not served): how its chat screen looks.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int titleBarStyle;
    public boolean hideAudio;
}
