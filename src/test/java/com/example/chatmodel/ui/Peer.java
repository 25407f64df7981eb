package com.example.chatmodel.ui;

import com.eltetix.server.State;
import com.eltetix.server.StubServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The other user, acting on the backend stand-in directly as the other phone's app would. */
final class Peer {
    final State.User user;
    private final StubServer server;
    private final String chatToken;

    Peer(StubServer server, String phone, String nick) throws Exception {
        this.server = server;
        // Login over HTTP yields the uid; the User is then taken from server state to read its
        // token.
        int uid = new JSONObject(send("op=login&phone=" + phone + "&password=pw")).getJSONObject("data").getInt("uid");
        user = server.state.users.get(String.valueOf(uid));
        // The nick is set in state so messages from this user carry it.
        user.profile.put("nick_name", nick);
        // The chat channel uses its own token from getToken, apart from the login token.
        chatToken = new JSONObject(post("getToken", user.token)).getJSONObject("data").getString("token");
    }

    String post(String op, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("op=" + op + "&uid=" + user.uid + "&token=" + token);
        // kv alternates keys and values and must have even length; only values are URL-encoded, so
        // keys must be plain.
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        return send(form.toString());
    }

    private String send(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    void sendText(String to, String text) throws Exception {
        post("sendTxtMessage", user.token, "to_uid", to, "content", text);
    }

    /** A call signal (call, accept, refuse, cancel, hangup) to the user "to". */
    void signal(String to, String action) throws Exception {
        // The action travels as JSON under "voip" in contentData.
        post("imSend", chatToken, "to", to, "contentData", "{\"voip\":\"" + action + "\"}");
    }

    /** What reached this user since the last poll (waits up to 5 s for the first message). */
    String poll() throws Exception {
        // Uses the chat token, like imSend.
        return post("imPoll", chatToken);
    }
}
