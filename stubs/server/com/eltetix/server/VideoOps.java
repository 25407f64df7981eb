/* Part of the backend stand-in (see StubServer): video anchors (application, settings, list) and the web pages the app opens. */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class VideoOps {

    /** One user's video-call application and settings; status 0 under review, 1 approved. */
    public static class Video {
        public int status;
        public int call_charge;
        public int btime;
        public int etime;
        public int is_call = 1;
        public String user_cover;
        public int cover_type;
        public long time;
        public long utime;
    }

    private static final Map<StubServer, Map<String, Video>> VIDEOS = new WeakHashMap<>();

    /** The applications held by a server, by uid (a review approves one by setting status 1). */
    public static synchronized Map<String, Video> videos(StubServer s) {
        return VIDEOS.computeIfAbsent(s, k -> new ConcurrentHashMap<>());
    }

    static void register(StubServer s) {
        Map<String, Video> videos = videos(s);
        s.register("getVideoSetting", r -> {
            Video v = videos.get(r.user().uid);
            return v == null ? null : config(r.user(), v);
        });
        s.register("videoApply", r -> {
            State.User u = r.user();
            if (videos.containsKey(u.uid)) throw new StubServer.ApiError(1, "已提交过申请");
            if (r.files.isEmpty()) throw new StubServer.ApiError(1, "请选择接单封面");
            Video v = new Video();
            v.time = System.currentTimeMillis() / 1000;
            update(v, r);
            videos.put(u.uid, v);
            return config(u, v);
        });
        s.register("videoSetting", r -> {
            State.User u = r.user();
            Video v = videos.get(u.uid);
            if (v == null || v.status != 1) throw new StubServer.ApiError(1, "申请审核中");
            update(v, r);
            v.is_call = r.intParam("is_call", v.is_call);
            return config(u, v);
        });
        s.register("getVideoList", r -> {
            State.User me = r.user();
            Video mine = videos.get(me.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            videos.forEach((uid, v) -> {
                State.User u = s.state.users.get(uid);
                if (v.status == 1 && u != null) list.add(anchor(u, v));
            });
            list.sort((a, b) -> Long.compare((Long) b.get("utime"), (Long) a.get("utime")));
            Map<String, Object> data = new ConcurrentHashMap<>();
            data.put("is_ask", mine == null ? -1 : mine.status);
            data.put("list", list);
            return data;
        });
        page(s, "/web/Rule/agreement", "用户协议", "使用恋音即表示你同意遵守本协议：文明交流，不发布违法、骚扰或侵犯他人权益的内容；违规账号将被限制使用。");
        page(s, "/web/Rule/privacyPolicy", "隐私条款", "我们仅为提供服务收集你的手机号、资料、位置和聊天记录，不会出售你的个人信息；你可以在设置中注销账号并删除数据。");
        page(s, "/web/Rule/cashAgreement", "提现规则", "收益满100元可申请提现，1-3个工作日内到账；提现需先完成实名认证。");
        page(s, "/web/Rule/index", "奖金结算规则", "好友通过你的邀请码注册后，其充值金额的一定比例计入你的奖金，每周结算一次。");
        page(s, "/web/Service/chat", "客服", "客服在线时间：每天9:00-21:00。请描述你遇到的问题，我们会尽快回复。");
    }

    private static void page(StubServer s, String path, String title, String text) {
        s.register("/napp" + path, r -> new StubServer.Page(title, text));
    }

    private static void update(Video v, StubServer.Request r) {
        int btime = r.intParam("btime", -1);
        int etime = r.intParam("etime", -1);
        if (btime < 0 || etime < 0 || btime > 23 || etime > 23 || btime > etime) {
            throw new StubServer.ApiError(1, "请选择接单时间段");
        }
        int charge = r.intParam("call_charge", -1);
        if (charge < 0) throw new StubServer.ApiError(1, "请设置接单价格");
        v.call_charge = charge;
        v.btime = btime;
        v.etime = etime;
        String file = r.files.get("file");
        if (file != null) {
            v.user_cover = file;
            v.cover_type = file.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mov|webm|mkv|avi)$") ? 1 : 0;
        }
        v.utime = System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> config(State.User u, Video v) {
        Map<String, Object> m = new ConcurrentHashMap<>();
        m.put("user_id", Integer.parseInt(u.uid));
        m.put("gender", num(u, "sex"));
        m.put("status", v.status);
        m.put("call_charge", v.call_charge);
        m.put("btime", v.btime);
        m.put("etime", v.etime);
        m.put("is_call", v.is_call);
        if (v.user_cover != null) m.put("user_cover", v.user_cover);
        m.put("time", v.time);
        m.put("utime", v.utime);
        return m;
    }

    private static Map<String, Object> anchor(State.User u, Video v) {
        Map<String, Object> m = new ConcurrentHashMap<>();
        m.put("uid", Integer.parseInt(u.uid));
        m.put("nick", u.profile.getOrDefault("nick_name", ""));
        m.put("thead", u.profile.getOrDefault("avatar", ""));
        m.put("age", num(u, "age"));
        m.put("gender", num(u, "sex"));
        m.put("city", u.profile.getOrDefault("area", ""));
        m.put("is_auth", num(u, "is_auth"));
        m.put("user_code", num(u, "user_code"));
        m.put("sound_type", num(u, "sound_type"));
        m.put("is_call", v.is_call);
        m.put("is_charge", v.call_charge);
        m.put("len_time", v.btime == 0 && v.etime == 0 ? "全天" : v.btime + ":00-" + v.etime + ":00");
        m.put("cover_type", v.cover_type);
        if (v.user_cover != null) m.put("user_cover", v.user_cover);
        m.put("utime", v.utime);
        return m;
    }

    private static int num(State.User u, String key) {
        Object o = u.profile.get(key);
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : (int) Double.parseDouble(o.toString());
    }
}
