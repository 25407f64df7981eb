/* Part of the backend stand-in (see StubServer): voice cards, likes and matches, the V-card shop with its orders, and the games list. */
package com.eltetix.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class VoiceOps {

    public static final int DAILY_SWIPES = 50;
    public static final int DAILY_FREE_REPLIES = 3;
    public static final int REPLY_PRICE = 5;

    /** A like of a voice card; voice is the recorded reply of a super like, or null. */
    public static class Like {
        public final String from;
        public String voice;
        public long time = System.currentTimeMillis() / 1000;
        public int is_see;

        Like(String from) {
            this.from = from;
        }
    }

    /** Server state of this domain. */
    public static class Voices {
        /** uid -> the voice card's URL. */
        public final Map<String, String> cards = new ConcurrentHashMap<>();
        /** receiver uid -> liker uid -> like. */
        public final Map<String, Map<String, Like>> likes = new ConcurrentHashMap<>();
        public final Map<String, Set<String>> skipped = new ConcurrentHashMap<>();
        /** uid -> matched uid -> match time (s). */
        public final Map<String, Map<String, Long>> matched = new ConcurrentHashMap<>();
        public final Map<String, Integer> filters = new ConcurrentHashMap<>();
        /** uid -> {day, swipes used, replies used}. */
        public final Map<String, Object[]> quota = new ConcurrentHashMap<>();
        /** uid -> VIP end (ms). */
        public final Map<String, Long> vipUntil = new ConcurrentHashMap<>();
        /** V-card offers (VCard fields; amount and price in cents). */
        public final List<Map<String, Object>> vcards = new ArrayList<>();
        /** Orders made by pay/aliPay; none is ever paid here. */
        public final List<Map<String, Object>> orders = new ArrayList<>();
        /** Games as Game maps (title, img, url); none by default. */
        public final List<Map<String, Object>> games = new ArrayList<>();

        Voices() {
            vcards.add(vcard(1, 1, 1, 3000, "1个月V卡"));
            vcards.add(vcard(2, 2, 3, 6800, "3个月V卡"));
            vcards.add(vcard(3, 3, 12, 19800, "12个月V卡"));
        }

        public boolean isVip(String uid) {
            return vipUntil.getOrDefault(uid, 0L) > System.currentTimeMillis();
        }

        Object[] today(String uid) {
            String day = LocalDate.now().toString();
            return quota.compute(uid, (k, q) -> q == null || !day.equals(q[0]) ? new Object[]{day, 0, 0} : q);
        }

        public int swipesLeft(String uid) {
            return Math.max(0, DAILY_SWIPES - (int) today(uid)[1]);
        }

        int repliesLeft(String uid) {
            return Math.max(0, DAILY_FREE_REPLIES - (int) today(uid)[2]);
        }

        boolean isMatched(String a, String b) {
            return matched.getOrDefault(a, Map.of()).containsKey(b);
        }

        /** uid likes target; when target likes uid too, both are matched. Returns whether they are. */
        public boolean like(String uid, String target, String voice) {
            Like l = likes.computeIfAbsent(target, k -> new ConcurrentHashMap<>()).computeIfAbsent(uid, Like::new);
            if (voice != null) {
                l.voice = voice;
                l.time = System.currentTimeMillis() / 1000;
            }
            if (likes.getOrDefault(uid, Map.of()).containsKey(target)) {
                long now = System.currentTimeMillis() / 1000;
                matched.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).putIfAbsent(target, now);
                matched.computeIfAbsent(target, k -> new ConcurrentHashMap<>()).putIfAbsent(uid, now);
                return true;
            }
            return false;
        }
    }

    private static final Map<StubServer, Voices> ALL = new WeakHashMap<>();

    public static synchronized Voices voices(StubServer s) {
        return ALL.computeIfAbsent(s, k -> new Voices());
    }

    static void register(StubServer s) {
        Voices v = voices(s);
        s.register("getVoiceList", r -> {
            State.User me = r.user();
            int filter = v.filters.getOrDefault(me.uid, 0);
            int size = r.intParam("size", 100);
            Set<String> skipped = v.skipped.getOrDefault(me.uid, Set.of());
            // Swiped cards drop out of the list, so each request starts from the first card not yet seen.
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> card : v.cards.entrySet()) {
                String uid = card.getKey();
                State.User u = s.state.users.get(uid);
                if (u == null || uid.equals(me.uid) || skipped.contains(uid)
                        || v.likes.getOrDefault(uid, Map.of()).containsKey(me.uid)) continue;
                if (filter != 0 && filter != number(u.profile.get("sex"))) continue;
                if (list.size() == size) break;
                Map<String, Object> m = person(u);
                m.put("voice", card.getValue());
                m.put("is_v", v.isVip(uid));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_v", v.isVip(me.uid));
            m.put("is_touch", v.cards.containsKey(me.uid));
            m.put("num", v.repliesLeft(me.uid));
            m.put("t_num", v.swipesLeft(me.uid));
            m.put("list", list);
            return m;
        });
        s.register("likeVoice", r -> {
            State.User me = r.user();
            String target = target(s, r);
            int left = swipe(v, me.uid);
            return match(v.like(me.uid, target, null), left);
        });
        s.register("unlikeVoice", r -> {
            State.User me = r.user();
            String target = target(s, r);
            int left = swipe(v, me.uid);
            v.skipped.computeIfAbsent(me.uid, k -> ConcurrentHashMap.newKeySet()).add(target);
            return match(false, left);
        });
        s.register("sendMatchVoice", r -> {
            State.User me = r.user();
            String target = target(s, r);
            String voice = r.files.get("file");
            if (voice == null) throw new StubServer.ApiError(1, "file is required");
            if (!v.isVip(me.uid)) {
                Object[] q = v.today(me.uid);
                if (v.repliesLeft(me.uid) > 0) {
                    q[2] = (int) q[2] + 1;
                } else {
                    ProfileOps.spend(me, REPLY_PRICE);
                    State.User to = s.state.users.get(target);
                    SettingsOps.outcome(s, me, 12, "语音回复", REPLY_PRICE, "钻石", to);
                    SettingsOps.income(s, to, me, 3, "收到语音回复", REPLY_PRICE);
                }
            }
            return match(v.like(me.uid, target, voice), v.repliesLeft(me.uid));
        });
        s.register("sendMyVoice", r -> {
            State.User me = r.user();
            String voice = r.files.get("file");
            if (voice == null) throw new StubServer.ApiError(1, "file is required");
            v.cards.put(me.uid, voice);
            return voice;
        });
        s.register("deleteVoice", r -> {
            v.cards.remove(r.user().uid);
            return null;
        });
        s.register("setMatchFilter", r -> {
            State.User me = r.user();
            int type = r.intParam("type", 0);
            if (type < 0 || type > 2) throw new StubServer.ApiError(1, "bad type");
            v.filters.put(me.uid, type);
            return null;
        });
        s.register("getMatchVoiceList", r -> received(s, v, r, true));
        s.register("getSuperMatchVoiceList", r -> received(s, v, r, false));
        s.register("getMatched", r -> {
            State.User me = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            v.matched.getOrDefault(me.uid, Map.of()).forEach((uid, time) -> {
                State.User u = s.state.users.get(uid);
                if (u == null) return;
                Map<String, Object> m = person(u);
                m.put("nick", u.profile.get("nick_name"));
                m.put("status", 1);
                m.put("time", time);
                all.add(m);
            });
            all.sort((a, b) -> Long.compare((long) b.get("time"), (long) a.get("time")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("list", page(all, r, 1));
            return m;
        });
        s.register("agreeMatch", r -> {
            State.User me = r.user();
            String target = target(s, r);
            if (!v.likes.getOrDefault(me.uid, Map.of()).containsKey(target)) {
                throw new StubServer.ApiError(1, "对方没有喜欢你");
            }
            v.like(me.uid, target, null);
            return null;
        });
        s.register("playVoice", r -> {
            Like l = v.likes.getOrDefault(r.user().uid, Map.of()).get(target(s, r));
            if (l == null) throw new StubServer.ApiError(1, "没有这条语音");
            l.is_see = 1;
            return null;
        });
        s.register("getVCard", r -> {
            r.user();
            return v.vcards;
        });
        s.register("pay", r -> {
            Map<String, Object> order = order(v, r);
            Map<String, Object> m = new LinkedHashMap<>();
            // The app id and partner id are fixed strings, the prepay id is the stub's own order
            // id and the sign is empty; a real WeChat Pay payment request carries the merchant's
            // app id, a prepay id issued by WeChat and a signature over these fields, which the
            // WeChat SDK checks, so these values cannot start a real payment.
            m.put("appid", "wx_stand_in");
            m.put("partnerid", "stand_in");
            m.put("prepayid", order.get("id"));
            m.put("packageValue", "Sign=WXPay");
            m.put("noncestr", Long.toHexString(System.nanoTime()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "");
            return m;
        });
        s.register("aliPay", r -> {
            Map<String, Object> order = order(v, r);
            // Only the order id, the amount as posted and the description go into this unsigned
            // string; a real Alipay app-payment order string also carries the app id, method,
            // charset, sign type and a signature that Alipay checks.
            return "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("amount") + "&subject=" + order.get("des");
        });
        s.register("getGames", r -> {
            r.user();
            return v.games;
        });
    }

    private static Map<String, Object> vcard(int unlockId, int sp, int month, int amount, String des) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unlock_id", unlockId);
        m.put("sp", sp);
        m.put("des", des);
        m.put("month", month);
        m.put("price", amount / month);
        m.put("amount", amount);
        return m;
    }

    private static Map<String, Object> order(Voices v, StubServer.Request r) {
        State.User me = r.user();
        int unlockId = r.intParam("unlock_id", 0);
        for (Map<String, Object> card : v.vcards) {
            if (unlockId == (int) card.get("unlock_id")) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("id", "order" + r.server.state.nextId());
                order.put("uid", me.uid);
                order.put("unlock_id", unlockId);
                order.put("amount", r.param("amount", ""));
                order.put("des", card.get("des"));
                order.put("paid", false);
                synchronized (v.orders) {
                    v.orders.add(order);
                }
                return order;
            }
        }
        throw new StubServer.ApiError(1, "没有这张V卡");
    }

    /** Likes of my card: only the ones with a voice reply (super likes), or all of them. */
    private static Map<String, Object> received(StubServer s, Voices v, StubServer.Request r, boolean superOnly) {
        State.User me = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        Map<String, Like> likes = v.likes.getOrDefault(me.uid, Map.of());
        int supers = 0;
        for (Like l : likes.values()) {
            State.User u = s.state.users.get(l.from);
            if (u == null) continue;
            if (l.voice != null) supers++;
            if (superOnly && l.voice == null) continue;
            Map<String, Object> m = person(u);
            m.put("nick", u.profile.get("nick_name"));
            m.put("voice", l.voice);
            m.put("touid", Integer.parseInt(me.uid));
            m.put("time", l.time);
            m.put("is_see", l.is_see);
            m.put("status", v.isMatched(me.uid, l.from) ? 1 : 0);
            all.add(m);
        }
        all.sort((a, b) -> Long.compare((long) b.get("time"), (long) a.get("time")));
        int size = r.intParam("size", 10);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("check", v.filters.getOrDefault(me.uid, 0));
        m.put("cpage", r.intParam("page", 0));
        m.put("is_v", v.isVip(me.uid));
        m.put("lovesum", likes.size());
        m.put("psize", size);
        m.put("sum", supers);
        Long until = v.vipUntil.get(me.uid);
        m.put("v_time", until == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(until)) + "到期");
        m.put("voice", v.cards.get(me.uid));
        m.put("list", page(all, r, superOnly ? 0 : 1));
        return m;
    }

    /** One page of a list; firstPage is the number the screen counts its first page with. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, StubServer.Request r, int firstPage) {
        int size = Math.max(1, r.intParam("size", 10));
        int from = Math.max(0, r.intParam("page", firstPage) - firstPage) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static int swipe(Voices v, String uid) {
        if (v.isVip(uid)) return v.swipesLeft(uid);
        Object[] q = v.today(uid);
        if (v.swipesLeft(uid) == 0) throw new StubServer.ApiError(1, "今日次数已用完");
        q[1] = (int) q[1] + 1;
        return v.swipesLeft(uid);
    }

    private static Map<String, Object> match(boolean touched, int num) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_touch", touched ? 1 : 0);
        m.put("num", num);
        return m;
    }

    private static String target(StubServer s, StubServer.Request r) {
        String target = r.require("target_id");
        if (!s.state.users.containsKey(target)) throw new StubServer.ApiError(1, "用户不存在");
        return target;
    }

    private static Map<String, Object> person(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", Integer.parseInt(u.uid));
        m.put("thead", u.profile.get("avatar"));
        m.put("age", u.profile.get("age"));
        m.put("gender", u.profile.get("sex"));
        m.put("city", u.profile.getOrDefault("area", ""));
        return m;
    }

    private static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }
}
