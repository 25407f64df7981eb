package com.example.net.bean;

/**
 * The invite rules page.
 */
public class GetCodeDes {

    /**
     * Filled from the getLink reply; the field name is the JSON key.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
