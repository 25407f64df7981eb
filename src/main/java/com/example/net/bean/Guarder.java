/*
 * Read-only mapping of one guard relation: the two user ids, the guard's nick, icon, age, gender
 * and area, and the end time.
 */
package com.example.net.bean;

/**
 * A guard relation: user_id guards host_id until end_time (seconds).
 */
public class Guarder {

    private int user_id;
    private int host_id;
    private String nick;
    private String icon;
    private int age;
    private int gender;
    private String area;
    /**
     * In seconds, so compare it with System.currentTimeMillis() / 1000, not with raw milliseconds.
     */
    private long end_time;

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

    public long getEnd_time() {
        return end_time;
    }
}
