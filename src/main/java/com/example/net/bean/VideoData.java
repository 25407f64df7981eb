/*
 * Pairs an int is_ask with a list of VideoAnchor entries; the list is null until set and is
 * returned as stored.
 */
package com.example.net.bean;

import java.util.List;

public class VideoData {
    private int is_ask;
    private List<VideoAnchor> list;

    public int getIs_ask() {
        return is_ask;
    }

    public void setIs_ask(int is_ask) {
        this.is_ask = is_ask;
    }

    public List<VideoAnchor> getList() {
        return list;
    }

    public void setList(List<VideoAnchor> list) {
        this.list = list;
    }
}
