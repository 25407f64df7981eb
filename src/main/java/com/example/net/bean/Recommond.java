/*
 * Row of HttpManager.getRecommondList holding only uid and thead; absent keys leave 0 or null.
 */
package com.example.net.bean;

/**
 * A recommended user.
 */
public class Recommond {

    private int uid;
    private String thead;

    public int getUid() {
        return uid;
    }

    public String getThead() {
        return thead;
    }
}
