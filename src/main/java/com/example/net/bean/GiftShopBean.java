package com.example.net.bean;

/**
 * A gift on sale; val is its price in diamonds.
 */
public class GiftShopBean {

    /**
     * Gson fills these by name from getGiftShopList; a missing key leaves 0 or null.
     */
    private int id;
    private String name;
    private String title;
    private String icon;
    private int val;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getVal() {
        return val;
    }
}
