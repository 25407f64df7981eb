/*
 * Holds one page of spending entries: a page number, a month value and a list of ListBean rows.
 * Each row describes one cost with its type code and description, a day number, the host's id,
 * item, nickname, count and head image, the user's item and count, two time strings and an extra
 * val string. All fields are plain values with getters and setters; nothing is derived.
 */
package com.example.net.bean;

import java.util.List;

public class OutComBean {

    /**
     * cpage : 1
     * ymonth : 201902
     * list : [{"costtype":10,"costtype_des":"string","dday":1,"host_id":0,"host_item":"string","host_nick":"string","host_num":0,"host_thead":"string","time":"string","user_item":"string","user_num":0,"utime":"string"}]
     */

    private int cpage;
    private int ymonth;
    /**
     * Null until set; the getter returns this same list, so edits to it change this object.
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

    /**
     * Unlike the income row class of the same name, this one has no mark fields and keeps time as
     * a string.
     */
    public static class ListBean {
        /**
         * costtype : 10
         * costtype_des : string
         * dday : 1
         * host_id : 0
         * host_item : string
         * host_nick : string
         * host_num : 0
         * host_thead : string
         * time : string
         * user_item : string
         * user_num : 0
         * utime : string
         */

        private int costtype;
        /**
         * costtype is the numeric code and costtype_des its text; nothing here keeps the two in
         * step, so set both together.
         */
        private String costtype_des;
        /**
         * dday is an int here, while ChargeRecord keeps its dday as a string.
         */
        private int dday;
        private int host_id;
        private String host_item;
        private String host_nick;

        /**
         * host_num and user_num are separate ints, one for each side; no total is kept.
         */
        private int host_num;
        private String host_thead;
        /**
         * time is a String here, unlike the int time field of the income list rows.
         */
        private String time;
        private String user_item;
        private int user_num;
        private String utime;

        /**
         * val has no key in the sample above and defaults to null.
         */
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public int getCosttype() {
            return costtype;
        }

        public void setCosttype(int costtype) {
            this.costtype = costtype;
        }

        public String getCosttype_des() {
            return costtype_des;
        }

        public void setCosttype_des(String costtype_des) {
            this.costtype_des = costtype_des;
        }

        public int getDday() {
            return dday;
        }

        public void setDday(int dday) {
            this.dday = dday;
        }

        public int getHost_id() {
            return host_id;
        }

        public void setHost_id(int host_id) {
            this.host_id = host_id;
        }

        public String getHost_item() {
            return host_item;
        }

        public void setHost_item(String host_item) {
            this.host_item = host_item;
        }

        public String getHost_nick() {
            return host_nick;
        }

        public void setHost_nick(String host_nick) {
            this.host_nick = host_nick;
        }

        public int getHost_num() {
            return host_num;
        }

        public void setHost_num(int host_num) {
            this.host_num = host_num;
        }

        public String getHost_thead() {
            return host_thead;
        }

        public void setHost_thead(String host_thead) {
            this.host_thead = host_thead;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser_item() {
            return user_item;
        }

        public void setUser_item(String user_item) {
            this.user_item = user_item;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
