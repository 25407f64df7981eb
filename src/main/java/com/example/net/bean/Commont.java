/*
 * Maps one page of comments, including each comment's author, text and like state. Only the like
 * count and the liked flag have setters, so a like can be shown locally without reloading the
 * page.
 */
package com.example.net.bean;

import java.util.List;

/**
 * One page of comments; rtime is the snapshot time for paging.
 */
public class Commont {

    /**
     * Kept with the page and returned by getRtime.
     */
    private long rtime;
    private List<CommontItem> list;

    public long getRtime() {
        return rtime;
    }

    public List<CommontItem> getList() {
        return list;
    }

    public static class CommontItem {
        private int id;
        private int uid;
        private String nick;
        private String thead;
        /**
         * A String here, unlike the int is_auth in AnchorBean, so comparisons must match the type.
         */
        private String is_auth;
        private int sound_type;
        /**
         * Kept as the server's text; it is not parsed.
         */
        private String ctime;
        private String content;
        private String u_nick;
        private String u_content;
        private int hits;
        private int is_hits;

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

        public String getIs_auth() {
            return is_auth;
        }

        public int getSound_type() {
            return sound_type;
        }

        public String getCtime() {
            return ctime;
        }

        public String getContent() {
            return content;
        }

        public String getU_nick() {
            return u_nick;
        }

        public String getU_content() {
            return u_content;
        }

        public int getHits() {
            return hits;
        }

        /**
         * Changed together with setIs_hits when a like is toggled locally.
         */
        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getIs_hits() {
            return is_hits;
        }

        public void setIs_hits(int is_hits) {
            this.is_hits = is_hits;
        }
    }
}
