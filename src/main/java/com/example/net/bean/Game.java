/*
 * Plain holder for a game's title, image and url, read through getters only.
 */
package com.example.net.bean;

/**
 * A web game.
 */
public class Game {

    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
