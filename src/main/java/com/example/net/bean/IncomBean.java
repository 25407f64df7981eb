/*
 * Holds one page of income entries: a page number, a month value and a list of ListBean rows. The
 * outer getter hands out the list itself, so changes made to the returned list show up in this
 * object. Each row pairs a user's nickname, head image and id with text ratio, sale and value
 * fields, a mark code with its description, and two time fields.
 */
package com.example.net.bean;

import java.util.List;

public class IncomBean {


    /**
     * cpage : 1
     * ymonth : 201902
     * list : [{"gnick":"string","gthead":"string","guid":0,"ratio":"string","sale":"string","time":10,"utime":"string"}]
     */

    private int cpage;
    /**
     * Stays 0 until set, like cpage.
     */
    private int ymonth;
    /**
     * Null until set, so callers iterating it should check for null first.
     */
    private List<ListBean> list;

    public int getCpage() {
        return cpage;
    }

    public void setCpage(int cpage) {
        this.cpage = cpage;
    }

    public int getYmonth() {
        return ymonth;
    }

    public void setYmonth(int ymonth) {
        this.ymonth = ymonth;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * gnick : string
         * gthead : string
         * guid : 0
         * ratio : string
         * sale : string
         * time : 10
         * utime : string
         */

        private String gnick;
        private String gthead;
        /**
         * time is an int here while utime is a string; the two are stored separately and never
         * converted.
         */
        private int time;
        private String utime;
        private int guid;
        /**
         * val, mark and mark_des have no key in the sample comment above; they still default to
         * null and 0 when absent.
         */
        private String val;
        /**
         * ratio and sale are strings, so they must be parsed before any arithmetic.
         */
        private String ratio;

        private String sale;
        /**
         * mark_des : string
         * mark : 0
         */

        private String mark_des;
        private int mark;


        public String getGnick() {
            return gnick;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setGnick(String gnick) {
            this.gnick = gnick;
        }

        public String getGthead() {
            return gthead;
        }

        public void setGthead(String gthead) {
            this.gthead = gthead;
        }

        public int getGuid() {
            return guid;
        }

        public void setGuid(int guid) {
            this.guid = guid;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public String getMark_des() {
            return mark_des;
        }

        public void setMark_des(String mark_des) {
            this.mark_des = mark_des;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
