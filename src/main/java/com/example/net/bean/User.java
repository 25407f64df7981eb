/*
 * Row of HttpManager.getUserList, read by Gson, which matches JSON keys to these field names
 * exactly, so renaming a field breaks its mapping. uid and transfer_id are strings while user_id
 * and host_id are ints. Missing int keys read as 0 and string keys as null.
 */
package com.example.net.bean;

/**
 * A user in the home lists.
 */
public class User {

    private String uid;
    private int user_id;
    private int host_id;
    private String nick;
    private String icon;
    private int age;
    private int gender;
    private String area;
    private String signature;
    private int sound_type;
    private String audio;
    private int is_auth;
    private int is_call;
    /**
     * charge is an int here, while UserInfo keeps is_charge as a double.
     */
    private int charge;
    private int guard_value;
    private String transfer_id;

    public String getUid() {
        return uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getHost_id() {
        return host_id;
    }

    public String getNick() {
        return nick;
    }

    public String getIcon() {
        return icon;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getArea() {
        return area;
    }

    public String getSignature() {
        return signature;
    }

    public int getSound_type() {
        return sound_type;
    }

    public String getAudio() {
        return audio;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_call() {
        return is_call;
    }

    public int getCharge() {
        return charge;
    }

    public int getGuard_value() {
        return guard_value;
    }

    public String getTransfer_id() {
        return transfer_id;
    }
}
