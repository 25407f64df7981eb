/*
 * Part of the backend stand-in (see StubServer): the chat relay the StarRTC stand-in (XHClient) talks to.
 * getToken hands out a chat token; imSend queues a message for its receiver and imPoll (long poll)
 * drains the caller's queue. The app's HTTP sends (sendTxtMessage, sendImg, sendVoice) reach the
 * receiver as system messages whose contentData is the IMMessage JSON; notice() sends a "cmd" notice.
 */
package com.eltetix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatOps {
    private static final Map<StubServer, ChatOps> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    private static final long POLL_WAIT_MS = 5000;

    private final StubServer server;
    /** chat token -> uid */
    private final Map<String, String> chatTokens = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<Map<String, Object>>> queues = new ConcurrentHashMap<>();

    private ChatOps(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        ChatOps c = new ChatOps(s);
        ALL.put(s, c);
        s.register("getToken", c::getToken);
        s.register("/napp/ws/Api/Room/getToken", c::getToken);
        s.register("imSend", c::imSend);
        s.register("imPoll", c::imPoll);
        s.register("sendTxtMessage", r -> c.relay(r, "TXT", body("content", r.require("content"))));
        s.register("sendImg", r -> c.relayFile(r, "IMAGE", body("width", r.param("width", ""), "height",
                r.param("height", ""), "show", "0")));
        s.register("sendVoice", r -> c.relayFile(r, "AUDIO", body("length", r.param("length", "0"))));
    }

    /** Sends the user a system notice ({"cmd":cmd,"msg":msg}), as the server does for its own events. */
    public static void notice(StubServer s, String toUid, String cmd, String msg) {
        ChatOps c = ALL.get(s);
        c.queue(toUid, "system", StubServer.GSON.toJson(body("cmd", cmd, "msg", msg)), true);
    }

    private Object getToken(StubServer.Request r) {
        State.User u = r.user();
        String chatToken = java.util.UUID.randomUUID().toString();
        chatTokens.values().remove(u.uid);
        chatTokens.put(chatToken, u.uid);
        return body("token", chatToken);
    }

    private String chatUser(StubServer.Request r) {
        String uid = chatTokens.get(r.param("token", ""));
        if (uid == null || !uid.equals(r.param("uid"))) throw new StubServer.ApiError(10026, "请重新登录");
        return uid;
    }

    private Object imSend(StubServer.Request r) {
        return queue(r.require("to"), chatUser(r), r.require("contentData"), false);
    }

    private Object imPoll(StubServer.Request r) {
        BlockingQueue<Map<String, Object>> q = queue(chatUser(r));
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            Map<String, Object> first = q.poll(POLL_WAIT_MS, TimeUnit.MILLISECONDS);
            if (first != null) out.add(first);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        q.drainTo(out);
        return out;
    }

    private Object relayFile(StubServer.Request r, String type, Map<String, String> body) {
        String url = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (url == null) throw new StubServer.ApiError(1, "file is required");
        body.put("url", url);
        relay(r, type, body);
        return body("url", url);
    }

    /** Relays a message of the signed-in user to "to_uid" as the IMMessage JSON the app parses. */
    private Object relay(StubServer.Request r, String type, Map<String, String> messageBody) {
        State.User from = r.user();
        String to = r.require("to_uid");
        if (!server.state.users.containsKey(to)) throw new StubServer.ApiError(1, "用户不存在");
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("messageBody", messageBody);
        im.put("enumType", type);
        im.put("nickName", profile(from, "nick_name", "nickname", "nick"));
        im.put("avatarUrl", profile(from, "avatar", "head_img"));
        queue(to, from.uid, StubServer.GSON.toJson(im), true);
        return null;
    }

    private static String profile(State.User u, String... keys) {
        for (String k : keys) {
            Object v = u.profile.get(k);
            if (v != null) return String.valueOf(v);
        }
        return null;
    }

    private Map<String, Object> queue(String to, String from, String contentData, boolean system) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fromId", from);
        m.put("targetId", to);
        m.put("time", System.currentTimeMillis());
        m.put("msgIndex", server.state.nextId());
        m.put("type", 1);
        m.put("code", 0);
        m.put("contentData", contentData);
        m.put("system", system);
        queue(to).add(m);
        return m;
    }

    private BlockingQueue<Map<String, Object>> queue(String uid) {
        return queues.computeIfAbsent(uid, k -> new LinkedBlockingQueue<>());
    }

    private static Map<String, String> body(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
