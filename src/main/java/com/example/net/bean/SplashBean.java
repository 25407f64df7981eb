/*
 * Holds the ad's img and url as strings; either stays null when the reply omits it.
 */
package com.example.net.bean;

/**
 * The start-up ad.
 */
public class SplashBean {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
