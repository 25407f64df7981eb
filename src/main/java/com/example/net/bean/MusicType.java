/*
 * One music category as HttpManager.getMusicList returns it inside a list, holding its BgmItem
 * tracks with a name and a url each. Missing keys leave null, list included.
 */
package com.example.net.bean;

import java.util.List;

/**
 * A background music category.
 */
public class MusicType {

    private String bgm_type;
    private List<BgmItem> list;

    public String getBgm_type() {
        return bgm_type;
    }

    public List<BgmItem> getList() {
        return list;
    }

    public static class BgmItem {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
