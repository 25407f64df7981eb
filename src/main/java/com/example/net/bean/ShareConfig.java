/*
 * Reply for HttpManager.getShareConfig. The share fields title, discip, url and icon sit in list,
 * a single ListBean object rather than an array, and each stays null when its key is missing.
 */
package com.example.net.bean;

/**
 * What a share shows.
 */
public class ShareConfig {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String discip;
        private String url;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getDiscip() {
            return discip;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }
}
