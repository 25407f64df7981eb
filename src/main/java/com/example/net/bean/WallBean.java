/*
 * Reply for HttpManager.getDiamon. item and surplus repeat the same-named UserInfo wallet fields
 * with the same int and double types, and point lists the recharge packages, null when the key is
 * absent.
 */
package com.example.net.bean;

import java.util.List;

/**
 * The wallet: diamonds, withdrawable income and the recharge packages.
 */
public class WallBean {

    private int item;
    private double surplus;
    private List<PointBean> point;

    public int getItem() {
        return item;
    }

    public double getSurplus() {
        return surplus;
    }

    public List<PointBean> getPoint() {
        return point;
    }

    public static class PointBean {
        private int id;
        private String icon;
        private int qty;
        private String item_name;
        /**
         * amount is a String here, unlike VCard's int amount, and give_des_color is text too, so
         * any number or colour parsing falls to the caller.
         */
        private String amount;
        private String give_qty_des;
        private String give_des_color;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public int getQty() {
            return qty;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getGive_qty_des() {
            return give_qty_des;
        }

        public String getGive_des_color() {
            return give_des_color;
        }
    }
}
