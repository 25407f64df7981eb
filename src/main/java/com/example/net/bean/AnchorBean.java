/*
 * Read-only holder for another user's profile as returned by the anchor-info request.
 * VoiceCallActivity reads only nick_name and avatar from it.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Another user's profile as seen by the signed-in user (is_see 1 = followed).
 */
public class AnchorBean {

    /**
     * An int here, while the call screens pass user ids around as Strings.
     */
    private int to_uid;
    private String nick_name;
    private String avatar;
    private int age;
    private int sex;
    private String area;
    private String signature;
    private int sound_type;
    private String audio;
    private int is_auth;
    private int is_see;
    private int guard_num;
    /**
     * An int, whereas VoiceCallActivity takes the transfer id as a String and treats "0" as no
     * transfer. String.valueOf of zero yields exactly "0".
     */
    private int transfer_id;
    private int val1;
    private int val2;
    private int val3;
    private int val4;
    private String weixin;
    private String qq;
    private int gifnum;
    /**
     * Items use ReceivedGift.GifBean. gifnum is a separate server value and is not derived from
     * this list's size.
     */
    private List<ReceivedGift.GifBean> gif;

    public int getTo_uid() {
        return to_uid;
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

    public int getIs_see() {
        return is_see;
    }

    public int getGuard_num() {
        return guard_num;
    }

    public int getTransfer_id() {
        return transfer_id;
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

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public int getGifnum() {
        return gifnum;
    }

    public List<ReceivedGift.GifBean> getGif() {
        return gif;
    }
}
