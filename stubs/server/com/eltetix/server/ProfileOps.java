/*
 * Part of the backend stand-in (see StubServer): other users' profiles, follow, the gift shop and sent
 * gifts, the wallet, guards, the charm and wealth ranks and the contact card. Diamonds are the
 * profile's "item"; follows and guards are the sets "follows" and "guards" in the follower's profile.
 */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class ProfileOps {
    public static final int CARD_PRICE = 500;

    /** The shop's tables (gifts, guard packages, recharge packages) and what users did with them. */
    public static class Profiles {
        /** GiftShopBean maps: id, name, title, icon, val (price in diamonds). */
        public final List<Map<String, Object>> gifts = new CopyOnWriteArrayList<>();
        /** GuardItem maps by id: id, title, day, price. */
        public final Map<Integer, Map<String, Object>> guardConfig = Collections.synchronizedMap(new LinkedHashMap<>());
        /** WallBean.PointBean maps. */
        public final List<Map<String, Object>> packages = new CopyOnWriteArrayList<>();
        /** receiver uid -> gift id -> count. */
        final Map<String, Map<Integer, Long>> received = new ConcurrentHashMap<>();
        /** "guardian/host" -> end time (s). */
        final Map<String, Long> guardEnds = new ConcurrentHashMap<>();

        Profiles() {
            gift(1, "玫瑰", 10);
            gift(2, "棒棒糖", 20);
            gift(3, "爱心", 52);
            gift(4, "香水", 99);
            gift(5, "钻戒", 520);
            gift(6, "跑车", 1314);
            guard(1, "守护7天", 7, 300);
            guard(2, "守护30天", 30, 1000);
            guard(3, "守护90天", 90, 2500);
            pack(1, 60, "6");
            pack(2, 300, "30");
            pack(3, 980, "98");
        }

        private void gift(int id, String name, int val) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", name);
            m.put("title", name);
            m.put("icon", "");
            m.put("val", val);
            gifts.add(m);
        }

        private void guard(int id, String title, int day, int price) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("title", title);
            m.put("day", day);
            m.put("price", price);
            guardConfig.put(id, m);
        }

        private void pack(int id, int qty, String amount) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("icon", "");
            m.put("qty", qty);
            m.put("item_name", "钻石");
            m.put("amount", amount);
            m.put("give_qty_des", "");
            m.put("give_des_color", "");
            packages.add(m);
        }
    }

    private static final Map<StubServer, Profiles> ALL = new WeakHashMap<>();

    public static synchronized Profiles profiles(StubServer s) {
        return ALL.computeIfAbsent(s, k -> new Profiles());
    }

    /** Test hook: adds diamonds to a user's balance. */
    public static void giveDiamonds(StubServer s, String uid, int n) {
        State.User u = s.state.users.get(uid);
        synchronized (u) {
            u.profile.put("item", num(u, "item") + n);
        }
    }

    /** Takes the price from the balance, or refuses with 500 when it would go below zero. */
    public static void spend(State.User u, long price) {
        synchronized (u) {
            long item = num(u, "item");
            if (item < price) throw new StubServer.ApiError(500, "钻石余额不足");
            u.profile.put("item", (int) (item - price));
        }
    }

    public static boolean follows(State.User u, String uid) {
        return set(u, "follows").contains(uid);
    }

    public static boolean guards(State.User u, String hostId) {
        return set(u, "guards").contains(hostId);
    }

    @SuppressWarnings("unchecked")
    static Set<String> set(State.User u, String key) {
        return (Set<String>) u.profile.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }

    static int num(State.User u, String key) {
        Object v = u.profile.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static void add(State.User u, String key, long n) {
        synchronized (u) {
            u.profile.put(key, (int) (num(u, key) + n));
        }
    }

    private static State.User other(StubServer s, StubServer.Request r, String key) {
        State.User u = s.state.users.get(r.require(key));
        if (u == null) throw new StubServer.ApiError(1, "用户不存在");
        return u;
    }

    static void register(StubServer s) {
        Profiles p = profiles(s);
        s.register("getAnchorInfo", r -> anchor(s, p, r.user(), other(s, r, "anchor_id")));
        s.register("follow", r -> follow(s, r, true));
        s.register("cancelFollow", r -> follow(s, r, false));
        s.register("getGiftShopList", r -> {
            r.user();
            return p.gifts;
        });
        s.register("sendGift", r -> {
            State.User me = r.user();
            State.User anchor = other(s, r, "anchor_id");
            if (anchor == me) throw new StubServer.ApiError(1, "不能给自己送礼物");
            int giftId = r.intParam("gift_id", 0);
            Map<String, Object> gift = p.gifts.stream().filter(g -> ((Number) g.get("id")).intValue() == giftId)
                    .findFirst().orElseThrow(() -> new StubServer.ApiError(1, "礼物不存在"));
            long count = r.intParam("count", 0);
            if (count <= 0) throw new StubServer.ApiError(1, "赠送数量必须大于1");
            long cost = ((Number) gift.get("val")).longValue() * count;
            spend(me, cost);
            add(me, "val2", cost);
            add(anchor, "val1", cost);
            add(anchor, "gifnum", count);
            p.received.computeIfAbsent(anchor.uid, k -> new ConcurrentHashMap<>()).merge(giftId, count, Long::sum);
            String what = gift.get("name") + "x" + count;
            SettingsOps.outcome(s, me, 1, "送出" + what, cost, "钻石", anchor);
            SettingsOps.income(s, anchor, me, 1, "收到" + what, cost);
            return null;
        });
        s.register("getDiamons", r -> {
            State.User me = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("item", num(me, "item"));
            m.put("surplus", me.profile.getOrDefault("surplus", 0.0));
            m.put("point", p.packages);
            return m;
        });
        s.register("getGuardConfig", r -> {
            r.user();
            return p.guardConfig;
        });
        s.register("buyGuard", r -> {
            State.User me = r.user();
            State.User anchor = other(s, r, "anchor_id");
            if (anchor == me) throw new StubServer.ApiError(1, "不能守护自己");
            Map<String, Object> item = p.guardConfig.get(r.intParam("guard_id", 0));
            if (item == null) throw new StubServer.ApiError(1, "请选择守护");
            long price = ((Number) item.get("price")).longValue();
            spend(me, price);
            SettingsOps.outcome(s, me, 14, "购买" + item.get("title"), price, "钻石", anchor);
            SettingsOps.income(s, anchor, me, 4, "被" + item.get("title"), price);
            long now = System.currentTimeMillis() / 1000;
            p.guardEnds.merge(me.uid + "/" + anchor.uid, now + 86400L * ((Number) item.get("day")).intValue(),
                    (old, add) -> Math.max(old, now) + add - now);
            if (set(me, "guards").add(anchor.uid)) add(anchor, "guard_num", 1);
            return null;
        });
        s.register("getGuarders", r -> {
            State.User me = r.user();
            return set(me, "guards").stream().map(s.state.users::get).filter(u -> u != null)
                    .map(host -> guarder(p, me, host, host)).collect(Collectors.toList());
        });
        s.register("getGuardList", r -> {
            State.User me = r.user();
            int page = Math.max(1, r.intParam("page", 1));
            return s.state.users.values().stream().filter(u -> guards(u, me.uid))
                    .sorted(Comparator.comparing((State.User u) -> Long.parseLong(u.uid)))
                    .skip((page - 1) * 10L).limit(10)
                    .map(u -> guarder(p, u, me, u)).collect(Collectors.toList());
        });
        s.register("getCharmRank", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("charm_rank", rank(s, "val1"));
            m.put("wealth_rank", rank(s, "val2"));
            return m;
        });
        s.register("getWechat", r -> {
            State.User me = r.user();
            State.User anchor = other(s, r, "anchor_id");
            if (anchor != me && !set(me, "cards").contains(anchor.uid)) throw new StubServer.ApiError(600, "未购买明信片");
            return card(anchor);
        });
        s.register("buyCard", r -> {
            State.User me = r.user();
            State.User anchor = other(s, r, "anchor_id");
            synchronized (me) {
                if (!set(me, "cards").contains(anchor.uid)) {
                    spend(me, CARD_PRICE);
                    set(me, "cards").add(anchor.uid);
                    SettingsOps.outcome(s, me, 20, "解锁微信", CARD_PRICE, "钻石", anchor);
                    SettingsOps.income(s, anchor, me, 2, "微信被解锁", CARD_PRICE);
                }
            }
            return card(anchor);
        });
    }

    private static Object follow(StubServer s, StubServer.Request r, boolean on) {
        State.User me = r.user();
        State.User anchor = other(s, r, "anchor_id");
        if (anchor == me) throw new StubServer.ApiError(1, "不能关注自己");
        if (on) {
            set(me, "follows").add(anchor.uid);
        } else {
            set(me, "follows").remove(anchor.uid);
        }
        return null;
    }

    private static Map<String, Object> anchor(StubServer s, Profiles p, State.User me, State.User a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("to_uid", Integer.parseInt(a.uid));
        for (String k : new String[]{"nick_name", "avatar", "area", "signature", "audio", "weixin", "qq"}) {
            m.put(k, a.profile.get(k));
        }
        for (String k : new String[]{"age", "sex", "sound_type", "is_auth", "guard_num", "val1", "val2", "gifnum"}) {
            m.put(k, num(a, k));
        }
        m.put("is_see", follows(me, a.uid) ? 1 : 0);
        m.put("transfer_id", Integer.parseInt(a.uid));
        m.put("val3", s.state.users.values().stream().filter(u -> follows(u, a.uid)).count());
        m.put("val4", set(a, "follows").size());
        List<Map<String, Object>> gif = new ArrayList<>();
        p.received.getOrDefault(a.uid, Collections.emptyMap()).forEach((id, num) -> p.gifts.stream()
                .filter(g -> ((Number) g.get("id")).intValue() == id).findFirst().ifPresent(g -> {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("des", g.get("name"));
                    b.put("icon", g.get("icon"));
                    b.put("num", num);
                    gif.add(b);
                }));
        m.put("gif", gif);
        return m;
    }

    private static Map<String, Object> guarder(Profiles p, State.User guardian, State.User host, State.User shown) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", Integer.parseInt(guardian.uid));
        m.put("host_id", Integer.parseInt(host.uid));
        m.put("nick", shown.profile.get("nick_name"));
        m.put("icon", shown.profile.get("avatar"));
        m.put("age", num(shown, "age"));
        m.put("gender", num(shown, "sex"));
        m.put("area", shown.profile.get("area"));
        m.put("end_time", p.guardEnds.getOrDefault(guardian.uid + "/" + host.uid, 0L));
        return m;
    }

    private static List<Map<String, Object>> rank(StubServer s, String key) {
        return s.state.users.values().stream().filter(u -> num(u, key) > 0)
                .sorted(Comparator.comparingInt((State.User u) -> num(u, key)).reversed())
                .limit(50)
                .map(u -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("uid", Integer.parseInt(u.uid));
                    m.put("nick", u.profile.get("nick_name"));
                    m.put("thead", u.profile.get("avatar"));
                    m.put("age", num(u, "age"));
                    m.put("gender", num(u, "sex"));
                    m.put("area", u.profile.get("area"));
                    m.put("val", num(u, key));
                    return m;
                }).collect(Collectors.toList());
    }

    private static Map<String, Object> card(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("weixin", u.profile.get("weixin"));
        m.put("qq", u.profile.get("qq"));
        return m;
    }
}
