/*
 * Holds a payment count and an is_pay integer flag, each with a getter and setter and defaulting
 * to 0.
 */
package com.example.net.bean;

public class DynamicPayInfo {
    private int pay_num;

    /**
     * is_pay : 0
     */

    private int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }
}
