/*
 * One offer in the list from HttpManager.getVCard. unlock_id, sp and amount are ints here, while
 * HttpManager.wexPay and aliPay take them as Strings, so callers must convert them before paying.
 */
package com.example.net.bean;

/**
 * A V-card offer; amounts in cents.
 */
public class VCard {

    private int unlock_id;
    private int sp;
    private String des;
    private int month;
    private int price;
    private int amount;

    public int getUnlock_id() {
        return unlock_id;
    }

    public int getSp() {
        return sp;
    }

    public String getDes() {
        return des;
    }

    public int getMonth() {
        return month;
    }

    public int getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }
}
