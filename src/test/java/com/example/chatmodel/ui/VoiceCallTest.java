/*
 * Tests the voice call flow between the signed-in user and a Peer through the chat screen and
 * VoiceCallActivity. The peer's side is played by call signals sent to the server and by polls of
 * what reached it. Setup reuses ChatTest's reset and helpers, so each test gets fresh chat
 * singletons, a new pair of users and an online client. The cases are an outgoing call answered
 * and hung up after 65 s, an incoming call that is refused, and a call to a paid user without
 * guarding.
 */
package com.example.chatmodel.ui;

import static com.example.chatmodel.ui.ChatTest.next;
import static com.example.chatmodel.ui.ChatTest.row;
import static com.example.chatmodel.ui.ChatTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eltetix.AppTest;
import com.eltetix.Session;
import com.eltetix.server.ChatUiOps;
import com.eltetix.server.State;
import com.example.chatmodel.R;
import com.example.chatmodel.bean.MessageType;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.service.KeepLiveService;
import com.example.net.net.HttpManager;
import com.selrobex.starrtcsdk.api.XHClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest extends AppTest {
    State.User me;
    Peer other;

    @Before
    public void signIn() throws Exception {
        ChatTest.resetChat();
        HttpManager.init(RuntimeEnvironment.getApplication());
        me = Session.signIn(server, "137" + System.nanoTime() % 100000000);
        other = new Peer(server, "136" + System.nanoTime() % 100000000, "小红");
        Robolectric.buildService(KeepLiveService.class).create().startCommand(0, 1);
        waitFor(() -> XHClient.getInstance().getIsOnline());
    }

    @After
    public void signOut() throws Exception {
        ChatTest.forgetScreens();
    }

    /**
     * Opens a chat with the peer and taps its call entry; each caller checks what that tap led to,
     * such as a call screen or a toast.
     */
    private ChatActivity chat() {
        ChatActivity.start(ChatTest.host(), other.user.uid, "小红", null);
        ChatActivity chat = next(ChatActivity.class);
        chat.findViewById(R.id.ll_call).performClick();
        return chat;
    }

    @Test
    public void callFromChatAnsweredAndHungUp() throws Exception {
        ChatActivity chat = chat();
        // Waits until some start is queued, because next would fail on a null intent if the queue
        // were still empty.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VoiceCallActivity call = next(VoiceCallActivity.class);
        assertTrue(other.poll().contains("call"));
        // The peer's accept signal must switch the screen to the running timer.
        other.signal(me.uid, "accept");
        waitFor(() -> call.findViewById(R.id.timer).getVisibility() == View.VISIBLE);
        // Moves the main looper clock on by 65 s, so the call lasts 01:05 when it is hung up, and
        // the server records a length of 65.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // During a call, this button hangs up: the screen finishes, and the peer's poll must show
        // a hangup.
        call.findViewById(R.id.btn_refuse_call).performClick();
        assertTrue(call.isFinishing());
        assertTrue(other.poll().contains("hangup"));

        List<ChatMessageTable> messages = DBManager.getInstance().getMessageList(other.user.uid);
        assertEquals(MessageType.AUDIO_CALL, messages.get(0).getType());
        waitFor(() -> rows(chat, R.id.recycler_view) == 1);
        assertEquals("聊天时长 01:05", ((TextView) row(chat, R.id.recycler_view, 0).findViewById(R.id.tv_chatcontent)).getText().toString());
        // Waits for the server's second call record, which must carry the 65 s length.
        waitFor(() -> ChatUiOps.of(server).calls.size() == 2);
        assertEquals(65L, ChatUiOps.of(server).calls.get(1).get("length"));
    }

    @Test
    public void incomingCallRefused() throws Exception {
        // A call signal from the peer must open the call screen with its incoming-call panel
        // showing.
        other.signal(me.uid, "call");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VoiceCallActivity call = next(VoiceCallActivity.class);
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_coming_call).getVisibility());
        call.findViewById(R.id.btn_refuse_call).performClick();
        assertTrue(other.poll().contains("refuse"));
        // Refusing stores the call in the chat with the refused status text.
        assertEquals("已拒绝", DBManager.getInstance().getMessageList(other.user.uid).get(0).getMessageBody().get("status"));
    }

    @Test
    public void paidCallWithoutGuardIsRefused() throws Exception {
        // A positive is_charge makes the peer a paid callee. Without guarding, the call tap only
        // shows the toast and opens GuardActivity.
        other.user.profile.put("is_charge", 10.0);
        chat();
        waitFor(() -> "守护对方后才能通话".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("GuardActivity"));
    }
}
