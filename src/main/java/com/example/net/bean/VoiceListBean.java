/*
 * Reply for HttpManager.getVoiceList, one page of cards to swipe. is_v appears both on the reply
 * and on each ListBean, so each card carries its own flag beside the page-level one. is_touch is a
 * boolean here, while Match holds is_touch as an int. Missing keys leave false, 0 or null.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Voice cards to swipe, the likes left (t_num) and super likes left (num).
 */
public class VoiceListBean {

    private boolean is_v;
    private boolean is_touch;
    private int num;
    private int t_num;
    private List<ListBean> list;

    public boolean isIs_v() {
        return is_v;
    }

    public boolean isIs_touch() {
        return is_touch;
    }

    public int getNum() {
        return num;
    }

    public int getT_num() {
        return t_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String voice;
        private String thead;
        private int age;
        private int gender;
        private String city;
        private boolean is_v;

        public int getUid() {
            return uid;
        }

        public String getVoice() {
            return voice;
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

        public boolean isIs_v() {
            return is_v;
        }
    }
}
