/*
 * Maps one page of posts. cpage and ymonth come back as Strings and are kept with the list.
 * DynamicItem is Java-serializable so a post can be passed as a Serializable extra; the page
 * wrapper is not.
 */
package com.example.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of posts; cpage is the page served, ymonth the month cursor for the next page.
 */
public class DynamicBean {

    private String cpage;
    /**
     * The page-level month, distinct from each item's own ymonth.
     */
    private String ymonth;
    private List<DynamicItem> list;

    public String getCpage() {
        return cpage;
    }

    public String getYmonth() {
        return ymonth;
    }

    public List<DynamicItem> getList() {
        return list;
    }

    public static class DynamicItem implements Serializable {
        private int id;
        private int uid;
        private String nick;
        private String thead;
        private String gender;
        private int age;
        private String content;
        /**
         * Serializing an item also serializes this list, which only works if the list instance
         * itself is serializable.
         */
        private List<String> img;
        private String sound;
        private int type;
        private long time;
        private String ymonth;
        private int hits;
        /**
         * Spelled is_hist here, unlike is_hits in Commont; getter and setter follow this spelling.
         */
        private int is_hist;
        private int talk_num;
        private int pay_num;
        private int is_see;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getThead() {
            return thead;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getSound() {
            return sound;
        }

        public int getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public String getYmonth() {
            return ymonth;
        }

        public int getHits() {
            return hits;
        }

        /**
         * hits, is_hist, talk_num and pay_num have setters so a screen can update counts in place.
         * The other fields stay read-only.
         */
        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getIs_hist() {
            return is_hist;
        }

        public void setIs_hist(int is_hist) {
            this.is_hist = is_hist;
        }

        public int getTalk_num() {
            return talk_num;
        }

        public void setTalk_num(int talk_num) {
            this.talk_num = talk_num;
        }

        public int getPay_num() {
            return pay_num;
        }

        public void setPay_num(int pay_num) {
            this.pay_num = pay_num;
        }

        public int getIs_see() {
            return is_see;
        }
    }
}
