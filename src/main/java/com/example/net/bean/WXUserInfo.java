/*
 * Fields carry the key names of WeChat's user profile JSON, so Gson needs no annotations; sex is
 * an int and reads 0 when missing, the others null.
 */
package com.example.net.bean;

/**
 * WeChat user profile reply.
 */
public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }
}
