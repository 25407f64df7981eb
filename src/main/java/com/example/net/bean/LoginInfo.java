package com.example.net.bean;

/**
 * The signed-in account; is_new 1 until the first profile is filled in.
 */
public class LoginInfo {

    private int uid;
    private String token;
    private String password;
    private int is_new;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public int getIs_new() {
        return is_new;
    }

    /**
     * The one setter, so is_new can be changed locally after the profile step.
     */
    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
