package com.example.net.bean;

/**
 * A guard package: days of guarding for a price in diamonds.
 */
public class GuardItem {

    /**
     * getGuardConfig returns these as values in an ordered map with integer keys.
     */
    private int id;
    private String title;
    private int day;
    private int price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDay() {
        return day;
    }

    public int getPrice() {
        return price;
    }
}
