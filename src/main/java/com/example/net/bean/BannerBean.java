/*
 * Holds one banner entry: a title, a cover, content text, a redirect flag and a url, each
 * reachable through a getter and setter pair. Only the redirect field is numeric; it defaults to 0
 * when never set, while the four string fields default to null.
 */
package com.example.net.bean;

public class BannerBean {


    /**
     * adv_title : string
     * adv_conver : string
     * adv_content : string
     * adv_redirect : 0
     * adv_url : string
     */

    private String adv_title;
    private String adv_conver;
    private String adv_content;
    /**
     * Kept as an int, not a boolean, so any value the caller sets is stored as given.
     */
    private int adv_redirect;
    private String adv_url;

    public String getAdv_title() {
        return adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public String getAdv_conver() {
        return adv_conver;
    }

    public void setAdv_conver(String adv_conver) {
        this.adv_conver = adv_conver;
    }

    public String getAdv_content() {
        return adv_content;
    }

    public void setAdv_content(String adv_content) {
        this.adv_content = adv_content;
    }

    public int getAdv_redirect() {
        return adv_redirect;
    }

    public void setAdv_redirect(int adv_redirect) {
        this.adv_redirect = adv_redirect;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }
}
