/*
 * Part of the backend stand-in (see StubServer): what the chat screens and the call screen ask for besides
 * the relay (ChatOps): report a user, follow / cancel follow (the user's "follows" set), the call check
 * (startCall) and the call status (syncStatus), which charges the caller for the talk time.
 */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ChatUiOps {
    private static final Map<StubServer, ChatUiOps> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Reports as {uid, target_id, reason}. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    /** Calls as {uid, anchor_id, status (1 talking, 2 ended), length (s), cost}. */
    public final List<Map<String, Object>> calls = Collections.synchronizedList(new ArrayList<>());
    private final StubServer s;

    private ChatUiOps(StubServer s) {
        this.s = s;
    }

    public static ChatUiOps of(StubServer s) {
        return ALL.get(s);
    }

    static void register(StubServer s) {
        ChatUiOps c = new ChatUiOps(s);
        ALL.put(s, c);
        s.register("report", c::report);
        s.register("follow", r -> c.follow(r, true));
        s.register("cancelFollow", r -> c.follow(r, false));
        s.register("startCall", c::startCall);
        s.register("syncStatus", c::syncStatus);
    }

    private State.User other(StubServer.Request r, String key) {
        State.User u = s.state.users.get(r.require(key));
        if (u == null) throw new StubServer.ApiError(1, "用户不存在");
        return u;
    }

    private Object report(StubServer.Request r) {
        State.User me = r.user();
        State.User target = other(r, "target_id");
        int reason = r.intParam("reason", -1);
        if (reason < 0 || reason > 5) throw new StubServer.ApiError(1, "请选择举报原因");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", me.uid);
        m.put("target_id", target.uid);
        m.put("reason", reason);
        reports.add(m);
        return null;
    }

    @SuppressWarnings("unchecked")
    static Set<String> set(State.User u, String key) {
        return (Set<String>) u.profile.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }

    private Object follow(StubServer.Request r, boolean on) {
        State.User me = r.user();
        State.User anchor = other(r, "anchor_id");
        if (anchor == me) throw new StubServer.ApiError(1, "不能关注自己");
        if (on) {
            set(me, "follows").add(anchor.uid);
        } else {
            set(me, "follows").remove(anchor.uid);
        }
        return null;
    }

    private static double number(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    /** A paid call (the anchor's is_charge per minute) needs a guard of the anchor and diamonds for a minute. */
    private Object startCall(StubServer.Request r) {
        State.User me = r.user();
        State.User anchor = other(r, "anchor_id");
        if (anchor == me) throw new StubServer.ApiError(1, "不能和自己通话");
        double price = number(anchor.profile.get("is_charge"));
        if (price > 0 && !set(me, "guards").contains(anchor.uid)) throw new StubServer.ApiError(500, "守护对方后才能通话");
        if (number(me.profile.get("surplus")) < price) throw new StubServer.ApiError(500, "钻石不足");
        return null;
    }

    private Object syncStatus(StubServer.Request r) {
        State.User me = r.user();
        State.User anchor = other(r, "anchor_id");
        int status = r.intParam("status", 0);
        long length = r.intParam("length", 0);
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("uid", me.uid);
        call.put("anchor_id", anchor.uid);
        call.put("status", status);
        call.put("length", length);
        double cost = 0;
        if (status == 2) {
            synchronized (me) {
                double surplus = number(me.profile.get("surplus"));
                cost = Math.min(surplus, number(anchor.profile.get("is_charge")) * ((length + 59) / 60));
                me.profile.put("surplus", surplus - cost);
            }
        }
        call.put("cost", cost);
        calls.add(call);
        return null;
    }
}
