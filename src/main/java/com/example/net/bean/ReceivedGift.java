/*
 * Reply for HttpManager.getGiftList: the kinds of gift received, each with its own count, and a
 * single CardBean for viewing cards. Gson fills it by name, leaving gif or card null when the
 * reply omits them.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Gifts and viewing cards received.
 */
public class ReceivedGift {

    /**
     * gifnum is its own field beside the per-gift counts in gif; nothing here sums the list to
     * produce it.
     */
    private int gifnum;
    private List<GifBean> gif;
    private CardBean card;

    public int getGifnum() {
        return gifnum;
    }

    public List<GifBean> getGif() {
        return gif;
    }

    public CardBean getCard() {
        return card;
    }

    public static class CardBean {
        private int num;
        private long point;

        public int getNum() {
            return num;
        }

        public long getPoint() {
            return point;
        }
    }

    public static class GifBean {
        private String des;
        private String icon;
        private int num;

        public String getDes() {
            return des;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }
    }
}
