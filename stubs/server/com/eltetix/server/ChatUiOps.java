/*
 * Part of the backend stand-in (see StubServer): the call check (startCall) and the call status (syncStatus)
 * of the call screen. A paid call (the anchor's is_charge diamonds a minute) needs a guard of the anchor
 * (the caller's "guards" set) and diamonds (the profile's "item") for a minute; the ended call is charged.
 * Chat settings' report (report) records who reported whom and for which reason.
 */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ChatUiOps {
    private static final Map<StubServer, ChatUiOps> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Calls as {uid, anchor_id, status (1 talking, 2 ended), length (s), cost}. */
    public final List<Map<String, Object>> calls = Collections.synchronizedList(new ArrayList<>());
    /** Reports as {uid, target_id, reason}. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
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
        s.register("startCall", c::startCall);
        s.register("syncStatus", c::syncStatus);
        s.register("report", c::report);
    }

    private State.User anchor(StubServer.Request r, State.User me) {
        State.User u = s.state.users.get(r.require("anchor_id"));
        if (u == null) throw new StubServer.ApiError(1, "用户不存在");
        if (u == me) throw new StubServer.ApiError(1, "不能和自己通话");
        return u;
    }

    private static long number(State.User u, String key) {
        Object v = u.profile.get(key);
        return v instanceof Number ? (long) Math.ceil(((Number) v).doubleValue()) : 0;
    }

    private Object startCall(StubServer.Request r) {
        State.User me = r.user();
        State.User anchor = anchor(r, me);
        long price = number(anchor, "is_charge");
        Object guards = me.profile.get("guards");
        if (price > 0 && !(guards instanceof Set && ((Set<?>) guards).contains(anchor.uid))) {
            throw new StubServer.ApiError(500, "守护对方后才能通话");
        }
        if (number(me, "item") < price) throw new StubServer.ApiError(500, "钻石余额不足");
        return null;
    }

    private Object syncStatus(StubServer.Request r) {
        State.User me = r.user();
        State.User anchor = anchor(r, me);
        int status = r.intParam("status", 0);
        long length = r.intParam("length", 0);
        long minutes = (length + 59) / 60;
        long cost = 0;
        if (status == 2) {
            synchronized (me) {
                long item = number(me, "item");
                cost = Math.min(item, number(anchor, "is_charge") * minutes);
                me.profile.put("item", (int) (item - cost));
            }
            if (cost > 0) {
                String what = "语音通话" + minutes + "分钟";
                SettingsOps.outcome(s, me, 10, what, cost, "钻石", anchor);
                SettingsOps.income(s, anchor, me, 10, what, cost);
            }
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("uid", me.uid);
        call.put("anchor_id", anchor.uid);
        call.put("status", status);
        call.put("length", length);
        call.put("cost", cost);
        calls.add(call);
        return null;
    }

    private Object report(StubServer.Request r) {
        State.User me = r.user();
        if (!s.state.users.containsKey(r.require("target_id"))) throw new StubServer.ApiError(1, "用户不存在");
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("uid", me.uid);
        report.put("target_id", r.param("target_id"));
        report.put("reason", r.intParam("reason", 0));
        reports.add(report);
        return null;
    }
}
