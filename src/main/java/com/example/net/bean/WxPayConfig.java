/*
 * Reply for HttpManager.wexPay, with the fields a WeChat Pay app request needs. Gson fills by
 * field name, so packageValue is only set from a key literally named packageValue; every value is
 * a string, timestamp included.
 */
package com.example.net.bean;

/**
 * WeChat Pay order parameters.
 */
public class WxPayConfig {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
