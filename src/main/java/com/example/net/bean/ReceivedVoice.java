/*
 * Holds a response object: int counters, a boolean, two strings and a list of ListBean rows, all
 * read and written through plain accessors. ListBean is the only part with logic. It implements
 * the adapter library's MultiItemEntity, so a multi-type adapter can ask each row for its view
 * type. That type depends only on whether the row's own voice string is empty.
 */
package com.example.net.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReceivedVoice {

    private int check;
    private int cpage;
    private boolean is_v;
    private int lovesum;
    private int psize;
    private int sum;


    /**
     * The top-level voice is a separate field from each row's voice; getItemType reads only the
     * row's field, never this one.
     */
    private String v_time;
    private String voice;

    public String getV_time() {
        return v_time;
    }

    public void setV_time(String v_time) {
        this.v_time = v_time;
    }

    /**
     * Null until setList is called; getList returns the same list reference that was stored, so
     * changes made through it show in this object.
     */
    private List<ListBean> list;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getCpage() {
        return cpage;
    }

    public void setCpage(int cpage) {
        this.cpage = cpage;
    }

    public boolean isIs_v() {
        return is_v;
    }

    public void setIs_v(boolean is_v) {
        this.is_v = is_v;
    }

    public int getLovesum() {
        return lovesum;
    }

    public void setLovesum(int lovesum) {
        this.lovesum = lovesum;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements MultiItemEntity {

        private String nick;
        private int age;
        private String city;
        /**
         * Initialised to 1, so a row whose gender is never set reports 1, while every other int
         * field in the row starts at 0.
         */
        private int gender=1;
        private int is_see;
        private int status;
        private String thead;
        /**
         * time is a long while the other numbers are ints, so only this field can hold values
         * above 2147483647.
         */
        private long time;
        private int touid;
        private int uid;
        private String voice;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_see() {
            return is_see;
        }

        public void setIs_see(int is_see) {
            this.is_see = is_see;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getThead() {
            return thead;
        }

        public void setThead(String thead) {
            this.thead = thead;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getTouid() {
            return touid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Returns 0 when voice is null or "" and 1 for anything else, even a single space, because
         * TextUtils.isEmpty checks only null and length; for example voice "a.mp3" gives 1.
         */
        @Override
        public int getItemType() {
            if(TextUtils.isEmpty(getVoice())){
                return 0;
            }else {
                return 1;
            }
        }
    }
}
