/* Part of the backend stand-in (see StubServer): the 邂逅 home list (registered users by gender, paged), its banners and recommended anchors, and reported locations. */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class HomeOps {
    /** Banners as BannerBean maps (adv_title, adv_conver, adv_content, adv_redirect, adv_url); none by default. */
    private static final Map<StubServer, List<Map<String, Object>>> BANNERS = new WeakHashMap<>();

    public static synchronized List<Map<String, Object>> banners(StubServer s) {
        return BANNERS.computeIfAbsent(s, k -> new CopyOnWriteArrayList<>());
    }

    static void register(StubServer s) {
        s.register("getUserList", r -> {
            State.User me = r.user();
            int type = r.intParam("type", 0);
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, r.intParam("size", 20));
            return others(s, me).stream()
                    .filter(u -> type == 0 || type == num(u, "sex"))
                    .skip((long) (page - 1) * size).limit(size)
                    .map(HomeOps::listUser).collect(Collectors.toList());
        });
        s.register("getBanner", r -> {
            r.user();
            return banners(s);
        });
        s.register("getRecommondList", r -> others(s, r.user()).stream()
                .filter(u -> num(u, "is_auth") == 1)
                .sorted(Comparator.comparingInt((State.User u) -> num(u, "guard_num")).reversed())
                .limit(10)
                .map(u -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("uid", Integer.parseInt(u.uid));
                    m.put("thead", u.profile.get("avatar"));
                    return m;
                }).collect(Collectors.toList()));
        s.register("reportLocation", r -> {
            State.User me = r.user();
            for (String k : new String[]{"latitude", "longitude", "province", "city", "city_code", "county", "county_code", "detail"}) {
                if (r.params.containsKey(k)) me.profile.put("loc_" + k, r.param(k, ""));
            }
            String city = r.param("city", "");
            if (!city.isEmpty()) me.profile.put("area", city);
            return null;
        });
    }

    /** Everyone else, newest account first. */
    private static List<State.User> others(StubServer s, State.User me) {
        List<State.User> list = new ArrayList<>(s.state.users.values());
        list.removeIf(u -> u.uid.equals(me.uid));
        list.sort(Comparator.comparingLong((State.User u) -> Long.parseLong(u.uid)).reversed());
        return list;
    }

    private static int num(State.User u, String key) {
        Object v = u.profile.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static Map<String, Object> listUser(State.User u) {
        Map<String, Object> p = u.profile;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("user_id", Integer.parseInt(u.uid));
        m.put("host_id", Integer.parseInt(u.uid));
        m.put("nick", p.get("nick_name"));
        m.put("icon", p.get("avatar"));
        m.put("age", num(u, "age"));
        m.put("gender", num(u, "sex"));
        m.put("area", p.getOrDefault("area", ""));
        m.put("signature", p.get("signature"));
        m.put("sound_type", num(u, "sound_type"));
        m.put("audio", p.get("audio"));
        m.put("is_auth", num(u, "is_auth"));
        m.put("is_call", num(u, "is_call"));
        m.put("charge", num(u, "is_charge"));
        m.put("guard_value", num(u, "guard_num"));
        m.put("transfer_id", u.uid);
        return m;
    }
}
