/*
 * Maps the server's pop-up ad list, where each entry holds a background image, a redirect flag, a
 * link and a title. The fields have getters only.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Pop-up ads; the first entry is shown.
 */
public class AdBean {

    /**
     * Stays null when nothing sets it, so check it before reading the first entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String page_bg;
        private int page_redirect;
        private String page_link;
        private String act_title;

        public String getPage_bg() {
            return page_bg;
        }

        public int getPage_redirect() {
            return page_redirect;
        }

        public String getPage_link() {
            return page_link;
        }

        public String getAct_title() {
            return act_title;
        }
    }
}
