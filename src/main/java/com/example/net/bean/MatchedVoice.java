/*
 * Gson fills this page of voice-matched users by field name: a total plus a list of MatchedBean
 * user rows. A key missing from the reply leaves 0 or null, so list is null rather than empty when
 * absent.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Users matched by voice.
 */
public class MatchedVoice {

    private int total;
    private List<MatchedBean> list;

    public int getTotal() {
        return total;
    }

    public List<MatchedBean> getList() {
        return list;
    }

    public static class MatchedBean {
        private int uid;
        private String nick;
        private String thead;
        private int age;
        private int gender;
        private String city;
        private int status;
        /**
         * time is a long, unlike the int fields, so it can hold values past the int range.
         */
        private long time;

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getThead() {
            return thead;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }

        public int getStatus() {
            return status;
        }

        public long getTime() {
            return time;
        }
    }
}
