/*
 * Holds one entry's data as private fields with matching getters and setters and no other logic;
 * VideoData carries a list of these. Any field that is never set keeps the Java default, which is
 * 0 for ints and null for strings.
 */
package com.example.net.bean;

public class VideoAnchor {


    /**
     * transfer_id is a String, unlike the ints uid and user_code, so nothing here converts it or
     * compares it as a number.
     */
    private String transfer_id;

    private int cover_type;

    public String getTransfer_id() {
        return transfer_id;
    }

    public void setTransfer_id(String transfer_id) {
        this.transfer_id = transfer_id;
    }

    public int getCover_type() {
        return cover_type;
    }

    public void setCover_type(int cover_type) {
        this.cover_type = cover_type;
    }

    private int age;
    /**
     * charm_value and fans are ints with no bounds checks, so negative values are kept exactly as
     * given.
     */
    private int charm_value;
    private String city;
    private int fans;
    /**
     * gender has no initializer, so an unset value is 0, unlike ReceivedVoice.ListBean, whose
     * gender starts at 1.
     */
    private int gender;
    /**
     * The is_ fields are ints rather than booleans; any int is stored as given, and nothing here
     * limits them to 0 and 1.
     */
    private int is_auth;
    private int is_busy;
    private int is_call;
    private int is_charge;
    private int is_see;
    /**
     * len_time is stored as text, not as a number, so any parsing or formatting is left to the
     * callers.
     */
    private String len_time;
    private String nick;
    private int sound_type;
    private String thead;
    private int uid;
    private int user_code;
    /**
     * user_cover and thead are plain strings; nothing here checks whether they are empty or well
     * formed.
     */
    private String user_cover;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(int charm_value) {
        this.charm_value = charm_value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(int is_busy) {
        this.is_busy = is_busy;
    }

    public int getIs_call() {
        return is_call;
    }

    public void setIs_call(int is_call) {
        this.is_call = is_call;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getIs_see() {
        return is_see;
    }

    public void setIs_see(int is_see) {
        this.is_see = is_see;
    }

    public String getLen_time() {
        return len_time;
    }

    public void setLen_time(String len_time) {
        this.len_time = len_time;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSound_type() {
        return sound_type;
    }

    public void setSound_type(int sound_type) {
        this.sound_type = sound_type;
    }

    public String getThead() {
        return thead;
    }

    public void setThead(String thead) {
        this.thead = thead;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_code() {
        return user_code;
    }

    public void setUser_code(int user_code) {
        this.user_code = user_code;
    }

    public String getUser_cover() {
        return user_cover;
    }

    public void setUser_cover(String user_cover) {
        this.user_cover = user_cover;
    }
}
