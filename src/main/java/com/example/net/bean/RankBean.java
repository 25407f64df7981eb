/*
 * Reply for HttpManager.getCharmRank, carrying both rankings in one object. Gson fills fields by
 * name, so a ranking missing from the reply stays null rather than becoming an empty list.
 */
package com.example.net.bean;

import java.util.List;

/**
 * Charm and wealth ranks.
 */
public class RankBean {

    private List<CharmRankBean> charm_rank;
    private List<CharmRankBean> wealth_rank;

    public List<CharmRankBean> getCharm_rank() {
        return charm_rank;
    }

    public List<CharmRankBean> getWealth_rank() {
        return wealth_rank;
    }

    /**
     * Both lists use this one row type, so a row of wealth_rank is also a CharmRankBean with the
     * same fields; absent keys leave 0 or null.
     */
    public static class CharmRankBean {
        private int uid;
        private String nick;
        private String thead;
        private int age;
        private int gender;
        private String area;
        private int val;

        public int getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getThead() {
            return thead;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getArea() {
            return area;
        }

        public int getVal() {
            return val;
        }
    }
}
