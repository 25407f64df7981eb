package com.example.net.bean;

/**
 * The WeChat binding QR code link.
 */
public class CodeData {

    private String url;

    /**
     * The url is returned as received, with no check for null or empty.
     */
    public String getUrl() {
        return url;
    }
}
