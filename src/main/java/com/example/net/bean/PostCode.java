/*
 * Reply for HttpManager.getCode. Its payload sits one level down in list, which is a single
 * ListBean object, not an array, holding code, url and desc_next.
 */
package com.example.net.bean;

/**
 * The invite code and its link.
 */
public class PostCode {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private String url;
        private String desc_next;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc_next() {
            return desc_next;
        }
    }
}
