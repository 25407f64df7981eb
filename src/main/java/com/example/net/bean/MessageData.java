/*
 * Gson reads this page of post messages by field name; the rtime it carries is the kind of value
 * HttpManager.getMessage takes back as its rtime argument for later pages.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Interaction messages on posts; rtime is the snapshot time for paging.
 */
public class MessageData {

    private long rtime;
    private List<ListBean> list;

    public long getRtime() {
        return rtime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Every ListBean field, uid, dynamic_id and ctime included, is a String, so any number or
         * time must be parsed by the caller; missing keys give null.
         */
        private String uid;
        private String dynamic_id;
        private String nick;
        private String thead;
        private String msg;
        private String img;
        private String ctime;

        public String getUid() {
            return uid;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public String getNick() {
            return nick;
        }

        public String getThead() {
            return thead;
        }

        public String getMsg() {
            return msg;
        }

        public String getImg() {
            return img;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
