/* Part of the backend stand-in (see StubServer): accounts, sign-in, own profile, uploads, app version, ad and switches. */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class AccountOps {

    /** Server-wide settings: the latest app version, the pop-up ads and the OpenConfig switches. */
    public static class Config {
        public int ver = 1;
        public String verUrl = "";
        public String verContent = "";
        public boolean focusUpdate;
        /** Ads as AdBean.ListBean maps (page_bg, page_redirect, page_link, act_title); none by default. */
        public final List<Map<String, Object>> ads = new ArrayList<>();
        public final Map<String, Object> switches = new ConcurrentHashMap<>();
    }

    private static final Map<StubServer, Config> CONFIGS = new WeakHashMap<>();
    private static final Set<String> TEXT_FIELDS = new HashSet<>(Arrays.asList(
            "nick_name", "avatar", "area", "signature", "weixin", "qq", "audio"));
    private static final Set<String> INT_FIELDS = new HashSet<>(Arrays.asList("age", "sex", "height", "sound_type"));
    private static final String[] SWITCHES = {"off_video", "off_meet_ver", "off_check_ver", "off_bind_code", "off_income",
            "off_meet", "off_money", "off_profit", "off_talk", "pull_new", "recharge", "on_test_ver"};

    public static synchronized Config config(StubServer s) {
        return CONFIGS.computeIfAbsent(s, k -> {
            Config c = new Config();
            for (String k2 : SWITCHES) c.switches.put(k2, 0);
            return c;
        });
    }

    static void register(StubServer s) {
        Config c = config(s);
        s.register("login", r -> {
            String phone = r.require("phone");
            String password = r.param("password", "");
            State.User u = s.state.byPhone(phone);
            if (u == null) {
                u = s.state.newUser(phone, password);
                defaults(u);
            } else if (!password.equals(u.password)) {
                throw new StubServer.ApiError(1, "密码错误");
            }
            return loginInfo(s, u);
        });
        s.register("loginWithAccount", r -> {
            String account = r.require("account");
            State.User u = s.state.users.get(account);
            if (u == null) u = s.state.byPhone(account);
            if (u == null || !r.param("password", "").equals(u.password)) {
                throw new StubServer.ApiError(1, "账号或密码错误");
            }
            return loginInfo(s, u);
        });
        s.register("getPersonInfo", r -> userInfo(c, r.user()));
        s.register("changeInfo", r -> {
            State.User u = r.user();
            for (String k : TEXT_FIELDS) if (r.params.containsKey(k)) u.profile.put(k, r.param(k, ""));
            for (String k : INT_FIELDS) if (r.params.containsKey(k)) u.profile.put(k, r.intParam(k, 0));
            String price = r.param("call_price", "");
            if (!price.isEmpty()) u.profile.put("is_charge", Double.parseDouble(price));
            int disturb = r.intParam("disturb", 0);
            if (disturb != 0) u.profile.put("is_call", disturb == 1 ? 1 : 0);
            if (r.params.containsKey("nick_name")) u.profile.put("is_new", 0);
            return null;
        });
        s.register("uploadFile", r -> {
            State.User u = r.user();
            String url = r.files.get("file");
            if (url == null) throw new StubServer.ApiError(1, "file is required");
            String type = r.param("type", "");
            if (type.equals("avatar") || type.equals("audio")) u.profile.put(type, url);
            return url;
        });
        s.register("bindCard", r -> {
            State.User u = r.user();
            u.profile.put("real_name", r.require("name"));
            u.profile.put("id_card", r.require("card_id"));
            return null;
        });
        s.register("bindCode", r -> {
            State.User u = r.user();
            String code = r.require("code");
            if ("1".equals(String.valueOf(u.profile.get("bind_code")))) throw new StubServer.ApiError(1, "已绑定邀请码");
            for (State.User other : s.state.users.values()) {
                if (other != u && code.equals(String.valueOf(other.profile.get("user_code")))) {
                    u.profile.put("bind_code", 1);
                    u.profile.put("inviter", other.uid);
                    return null;
                }
            }
            throw new StubServer.ApiError(1, "邀请码不存在");
        });
        s.register("logoutAccount", r -> {
            State.User u = r.user();
            s.state.users.remove(u.uid);
            u.token = null;
            return null;
        });
        s.register("checkVersion", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("ver", c.ver);
            v.put("url", c.verUrl);
            v.put("content", c.verContent);
            v.put("focusUpdate", c.focusUpdate);
            return v;
        });
        s.register("getAd", r -> {
            r.user();
            if (c.ads.isEmpty()) throw new StubServer.ApiError(1, "暂无广告");
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("list", c.ads);
            return ad;
        });
        StubServer.Op switchConfig = r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", c.switches);
            return m;
        };
        s.register("switchConfig", switchConfig);
        s.register("getSettingInfo", switchConfig);
    }

    private static void defaults(State.User u) {
        Map<String, Object> p = u.profile;
        for (String k : TEXT_FIELDS) p.put(k, "");
        p.put("nick_name", "用户" + u.uid);
        for (String k : INT_FIELDS) p.put(k, 0);
        for (String k : new String[]{"is_auth", "is_call", "is_call_video", "item", "gifnum", "guard_num",
                "val1", "val2", "val3", "val4", "bind_code", "user_code"}) {
            p.put(k, 0);
        }
        p.put("is_charge", 0.0);
        p.put("surplus", 0.0);
        p.put("attention_val", "0");
        p.put("is_new", 1);
    }

    private static Map<String, Object> loginInfo(StubServer s, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", Integer.parseInt(u.uid));
        m.put("token", s.state.newToken(u));
        m.put("password", u.password);
        m.put("is_new", u.profile.get("is_new"));
        return m;
    }

    private static Map<String, Object> userInfo(Config c, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.profile);
        m.put("uid", Integer.parseInt(u.uid));
        m.put("switchConfig", c.switches);
        return m;
    }
}
