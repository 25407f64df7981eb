/*
 * Reply for HttpManager.checkVersion, which sends the installed versionCode; ver is an int like
 * that code, and a missing focusUpdate reads as false.
 */
package com.example.net.bean;

/**
 * The latest app version; focusUpdate forces the update.
 */
public class Version {

    private int ver;
    private String url;
    private String content;
    private boolean focusUpdate;

    public int getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean getFocusUpdate() {
        return focusUpdate;
    }
}
