/*
 * Stand-in for the StarRTC SDK's XHClient, whose native socket layer can't be had. Its IM part carries
 * messages between users through the app's backend (stand-in) over HTTP: sending posts op "imSend" to the
 * base URL (system property "eltetix.baseUrl"), and a background long poll of op "imPoll" hands each
 * received message to the chat listeners on the main thread (relayed ones as system messages). The chat
 * token comes from op "getToken". Call signals (XHVoipManager) ride on the same messages; audio and video
 * are not rebuilt.
 */
package com.selrobex.starrtcsdk.api;

import android.os.Handler;
import android.os.Looper;

import com.selrobex.starrtcsdk.apiInterface.IXHChatManager;
import com.selrobex.starrtcsdk.apiInterface.IXHChatManagerListener;
import com.selrobex.starrtcsdk.apiInterface.IXHLoginManager;
import com.selrobex.starrtcsdk.apiInterface.IXHLoginManagerListener;
import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries only chat text and call signals, over HTTP polling rather than the SDK's own connection.
 * Every callback and listener call is posted to the main thread.
 */
public class XHClient {
    private static XHClient instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IXHChatManagerListener> chatListeners = new CopyOnWriteArrayList<>();
    private final List<IXHLoginManagerListener> loginListeners = new CopyOnWriteArrayList<>();
    private final LoginManager loginManager = new LoginManager();
    private final ChatManager chatManager = new ChatManager();
    private final XHVoipManager voipManager = new XHVoipManager();
    private volatile String chatToken;
    private volatile String userId;
    private volatile boolean online;
    private volatile Thread poller;

    public static synchronized XHClient getInstance() {
        if (instance == null) {
            instance = new XHClient();
        }
        return instance;
    }

    public boolean getIsOnline() {
        return online;
    }

    public IXHLoginManager getLoginManager() {
        return loginManager;
    }

    public IXHChatManager getChatManager() {
        return chatManager;
    }

    public XHVoipManager getVoipManager() {
        return voipManager;
    }

    /** Fetches the chat token of the signed-in user (op "getToken"); success gets the token, which login uses. */
    public void getToken(String uid, String token, IXHResultCallback callback) {
        Map<String, String> p = new TreeMap<>();
        p.put("uid", uid);
        p.put("token", token);
        async(() -> {
            chatToken = ((JSONObject) post("getToken", p)).getString("token");
            return chatToken;
        }, callback);
    }

    private class LoginManager implements IXHLoginManager {
        @Override
        public void addListener(IXHLoginManagerListener loginListener) {
            loginListeners.add(loginListener);
        }

        @Override
        public void loginFree(IXHResultCallback loginCallback) {
            // Always fails here, as does loginPublic, so login is the only way to connect.
            loginCallback.failed("需要用户登录");
        }

        @Override
        public void loginPublic(IXHResultCallback loginCallback) {
            loginCallback.failed("需要用户登录");
        }

        /** Starts receiving for userID with the token from getToken; the callback follows the first poll. */
        @Override
        public void login(String userID, IXHResultCallback loginCallback) {
            logout();
            if (chatToken == null) {
                loginCallback.failed("no token");
                return;
            }
            userId = userID;
            Thread t = new Thread(() -> poll(userID, loginCallback), "XHClient-poll");
            poller = t;
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void logout() {
            Thread t = poller;
            poller = null;
            online = false;
            if (t != null) {
                t.interrupt();
                for (IXHLoginManagerListener l : loginListeners) {
                    main.post(l::onLogout);
                }
            }
        }

        @Override
        public void clear() {
            loginListeners.clear();
        }
    }

    private class ChatManager implements IXHChatManager {
        @Override
        public void addListener(IXHChatManagerListener chatManagerListener) {
            chatListeners.add(chatManagerListener);
        }

        @Override
        public XHIMMessage sendMessage(String toId, String content, IXHResultCallback callback) {
            XHIMMessage msg = new XHIMMessage();
            msg.fromId = userId;
            msg.targetId = toId;
            msg.contentData = content;
            msg.time = System.currentTimeMillis();
            Map<String, String> p = new TreeMap<>();
            p.put("uid", userId);
            p.put("token", chatToken);
            p.put("to", toId);
            p.put("contentData", content);
            async(() -> post("imSend", p), callback);
            return msg;
        }

        @Override
        public XHIMMessage sendOnlineMessage(String toId, String content, IXHResultCallback callback) {
            // No online check is made here. In the SDK, an online message is not kept for a user
            // who is offline.
            return sendMessage(toId, content, callback);
        }

        @Override
        public void clear() {
            chatListeners.clear();
        }
    }

    private void poll(String uid, IXHResultCallback loginCallback) {
        Map<String, String> p = new TreeMap<>();
        p.put("uid", uid);
        p.put("token", chatToken);
        IXHResultCallback first = loginCallback;
        while (poller == Thread.currentThread()) {
            JSONArray list;
            try {
                list = (JSONArray) post("imPoll", p);
            } catch (Exception e) {
                if (poller == Thread.currentThread()) {
                    poller = null;
                    online = false;
                    connection(XHConstants.XHSDKConnectionState.SDKConnectionStateDisconnected);
                    if (first != null) {
                        IXHResultCallback cb = first;
                        main.post(() -> cb.failed(String.valueOf(e.getMessage())));
                    }
                }
                return;
            }
            if (poller != Thread.currentThread()) return;
            if (first != null) {
                online = true;
                connection(XHConstants.XHSDKConnectionState.SDKConnectionStateConnected);
                IXHResultCallback cb = first;
                main.post(() -> cb.success(uid));
                first = null;
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                XHIMMessage msg = new XHIMMessage();
                msg.fromId = o.optString("fromId");
                msg.targetId = o.optString("targetId");
                msg.time = o.optLong("time");
                msg.msgIndex = o.optInt("msgIndex");
                msg.type = o.optInt("type");
                msg.code = o.optInt("code");
                msg.contentData = o.optString("contentData");
                boolean system = o.optBoolean("system");
                String voip = system ? null : XHVoipManager.action(msg.contentData);
                if (voip != null) {
                    main.post(() -> voipManager.receive(msg.fromId, voip));
                    continue;
                }
                main.post(() -> {
                    for (IXHChatManagerListener l : chatListeners) {
                        if (system) {
                            l.onReceivedSystemMessage(msg);
                        } else {
                            l.onReceivedMessage(msg);
                        }
                    }
                });
            }
        }
    }

    private void connection(XHConstants.XHSDKConnectionState state) {
        for (IXHLoginManagerListener l : loginListeners) {
            main.post(() -> l.onConnectionStateChanged(state));
        }
    }

    private interface Call {
        Object run() throws Exception;
    }

    private void async(Call call, IXHResultCallback callback) {
        new Thread(() -> {
            try {
                Object data = call.run();
                if (callback != null) main.post(() -> callback.success(data));
            } catch (Exception e) {
                if (callback != null) main.post(() -> callback.failed(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /** Posts one operation to the backend as a form and returns the reply's data; a refusal throws. */
    private static Object post(String op, Map<String, String> params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder("op=").append(op);
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.append('&').append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("eltetix.baseUrl",
                "https://www.voiceapp.example/napp/")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(10000);
        c.setReadTimeout(60000);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        } finally {
            c.disconnect();
        }
        JSONObject reply = new JSONObject(buf.toString("UTF-8"));
        if (reply.optInt("status", -1) != 0) {
            throw new IOException(reply.optString("msg"));
        }
        return reply.opt("data");
    }
}
