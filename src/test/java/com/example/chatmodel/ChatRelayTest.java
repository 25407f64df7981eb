/*
 * Checks that messages pushed through a StubServer reach the chat module's local database while
 * KeepLiveService keeps the chat client online. The test creates two users directly in the server
 * state and stores one user's id and token in preferences before starting the service. The other
 * user then sends a text and an image over raw HTTP, and the server raises a system notice. After
 * each of these, the test polls until the unread count grows by one, then checks the stored
 * messages and conversations.
 */
package com.example.chatmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltetix.server.ChatOps;
import com.eltetix.server.State;
import com.eltetix.server.StubServer;
import com.example.chatmodel.bean.Direct;
import com.example.chatmodel.bean.MessageType;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.ConversationTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.service.KeepLiveService;
import com.example.net.PreferenceManager;
import com.selrobex.starrtcsdk.api.XHClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatRelayTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The app reads its server address from this system property, so it is set before any
        // client is started.
        System.setProperty("eltetix.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Logs out the shared chat client singleton before the server it is connected to is
        // stopped.
        XHClient.getInstance().getLoginManager().logout();
        server.stop();
    }

    @Test
    public void messagesFromServerReachTheLocalStore() throws Exception {
        State.User me = server.state.newUser("13800000001", "pw");
        server.state.newToken(me);
        State.User other = server.state.newUser("13800000002", "pw");
        server.state.newToken(other);
        other.profile.put("nick_name", "小红");
        // The service is started after these preferences are set, so the id and token it finds are
        // those of "me".
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.getInstance().setUserId(me.uid);
        PreferenceManager.getInstance().setUserToken(me.token);

        // Starting the service logs the chat client in; nothing is sent until it reports online.
        Robolectric.buildService(KeepLiveService.class).create().startCommand(0, 1);
        await(() -> XHClient.getInstance().getIsOnline());

        // Sends as the other user with an empty query and a form body; the content is URL-encoded
        // so the non-ASCII text survives the form.
        post("", "application/x-www-form-urlencoded", ("op=sendTxtMessage&uid=" + other.uid + "&token=" + other.token
                + "&to_uid=" + me.uid + "&content=" + URLEncoder.encode("你好", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        await(() -> DBManager.getInstance().getUnReadCount() == 1);
        List<ChatMessageTable> messages = DBManager.getInstance().getMessageList(other.uid);
        assertEquals("你好", messages.get(0).getMessageBody().get("content"));
        assertEquals("小红", messages.get(0).getNick());
        assertEquals(Direct.RECEIVE, messages.get(0).getDirect());

        // A hand-built multipart body with a single file part named a.jpg; the other fields,
        // including the 40x60 size, travel in the query string.
        String boundary = "b0undary";
        post("op=sendImg&uid=" + other.uid + "&token=" + other.token + "&to_uid=" + me.uid + "&width=40&height=60",
                "multipart/form-data; boundary=" + boundary, ("--" + boundary + "\r\nContent-Disposition: form-data;"
                        + " name=\"file\"; filename=\"a.jpg\"\r\n\r\nJPEG\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        await(() -> DBManager.getInstance().getUnReadCount() == 2);
        // The image is the second message from this sender, after the text at index 0.
        ChatMessageTable image = DBManager.getInstance().getMessageList(other.uid).get(1);
        assertEquals(MessageType.IMAGE, image.getType());
        assertEquals("0", image.getMessageBody().get("show"));
        assertTrue(image.getMessageBody().get("url").endsWith("a.jpg"));

        ChatOps.notice(server, me.uid, "guard", "有人守护了你");
        await(() -> DBManager.getInstance().getUnReadCount() == 3);
        // System notices are stored under the target id "system", not under a user id.
        assertEquals("有人守护了你", DBManager.getInstance().getMessageList("system").get(0).getMessageBody().get("content"));
        // The newest conversation comes first: the system notice, then the chat whose last message
        // is the image, previewed as the image placeholder text.
        List<ConversationTable> conversations = DBManager.getInstance().getConversationList();
        assertEquals("system", conversations.get(0).getTargetId());
        assertEquals("[图片]", conversations.get(1).getContent());
    }

    /**
     * Tries up to 200 rounds of 50 ms (about 10 s), idling the main looper each round so work
     * posted to it runs. The final assert fails the test if the condition still does not hold.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Appends the query to the base URL, so an empty query leaves a URL ending in "?". The reply
     * body must contain "status":0, or the test fails here.
     */
    private void post(String query, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "?" + query).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":0"));
        c.disconnect();
    }
}
