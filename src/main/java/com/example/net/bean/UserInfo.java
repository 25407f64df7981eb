/*
 * The signed-in user's profile as returned by HttpManager.getUserInfo, filled by Gson through
 * exact field-name matches. HttpManager.changeInfo takes its field map keyed by these same names,
 * so renaming a field here does not rename the form key callers send. Missing keys leave ints at
 * 0, doubles at 0.0, and strings and switchConfig at null.
 */
package com.example.net.bean;

/**
 * The signed-in user's own profile, wallet figures and switches.
 */
public class UserInfo {

    private int uid;
    private String nick_name;
    private String avatar;
    private int age;
    private int sex;
    private int height;
    private String area;
    private String signature;
    private int sound_type;
    private String audio;
    private String weixin;
    private String qq;
    private String id_card;
    private String openid;
    private int is_auth;
    private int is_call;
    private int is_call_video;
    /**
     * is_charge and surplus are doubles while item and the other counts are ints, so only these
     * two keep fractional values.
     */
    private double is_charge;
    /**
     * attention_val is a String, the same type HttpManager.changeDyanmicPrice sends for it.
     */
    private String attention_val;
    private int item;
    private double surplus;
    private int gifnum;
    private int guard_num;
    private int val1;
    private int val2;
    private int val3;
    private int val4;
    private int bind_code;
    private int user_code;
    /**
     * A nested JSON object read into OpenConfig; it stays null when the reply has no switchConfig
     * key.
     */
    private OpenConfig switchConfig;

    public int getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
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

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getId_card() {
        return id_card;
    }

    public String getOpenid() {
        return openid;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_call() {
        return is_call;
    }

    public int getIs_call_video() {
        return is_call_video;
    }

    public double getIs_charge() {
        return is_charge;
    }

    public String getAttention_val() {
        return attention_val;
    }

    public int getItem() {
        return item;
    }

    public double getSurplus() {
        return surplus;
    }

    public int getGifnum() {
        return gifnum;
    }

    public int getGuard_num() {
        return guard_num;
    }

    public int getVal1() {
        return val1;
    }

    public int getVal2() {
        return val2;
    }

    public int getVal3() {
        return val3;
    }

    public int getVal4() {
        return val4;
    }

    public int getBind_code() {
        return bind_code;
    }

    public int getUser_code() {
        return user_code;
    }

    public OpenConfig getSwitchConfig() {
        return switchConfig;
    }

    /**
     * Returns uid as text for calls that take a String id; an absent uid reads as 0, so this gives
     * "0", not null or an empty string.
     */
    public String getUserId() {
        return String.valueOf(uid);
    }
}
