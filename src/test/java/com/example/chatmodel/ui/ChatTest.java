/*
 * UI tests of the chat module: the conversation list, the chat screen, system notices, the report
 * dialog, the main-screen unread badge and the image viewer. Before each test, the static
 * singletons are reset, a new user signs in, a Peer is created for the other side, and
 * KeepLiveService is started; the test then waits until the chat client is online. Screens are
 * launched from a bare host activity and rebuilt from the next intent the application recorded.
 * VoiceCallTest reuses the static helpers.
 */
package com.example.chatmodel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.AppTest;
import com.eltetix.Session;
import com.eltetix.server.ChatOps;
import com.eltetix.server.ChatUiOps;
import com.eltetix.server.State;
import com.eltetix.ui.main.MainActivity;
import com.eltetix.ui.setting.SettingCenterActivity;
import com.example.chatmodel.AEvent;
import com.example.chatmodel.R;
import com.example.chatmodel.bean.MessageStatus;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.service.KeepLiveService;
import com.example.net.net.HttpManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.selrobex.starrtcsdk.api.XHClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTest {
    /**
     * The signed-in user and the peer chatting with it; both are replaced before each test.
     */
    State.User me;
    Peer other;

    /** Drops the singletons a test leaves (database, chat client, listeners of its screens, server address). */
    static void resetChat() throws Exception {
        // All four are static fields, so set(null, null) clears them without an instance;
        // setAccessible is needed because they are not public to the test.
        for (Field f : new Field[]{DBManager.class.getDeclaredField("instance"), XHClient.class.getDeclaredField("instance"),
                KeepLiveService.class.getDeclaredField("chatListener"), HttpManager.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // The AEvent listener map is cleared as well, so no screen from an earlier test still
        // receives events.
        forgetScreens();
    }

    /** Drops the AEvent listeners of a test's screens; AppTest drops the rest once its replies are in. */
    static void forgetScreens() throws Exception {
        // The map is emptied in place, so AEvent keeps the same map object and only its entries
        // go.
        Field listeners = AEvent.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(null)).clear();
    }

    /** The screen the next one is started from. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Before
    public void signIn() throws Exception {
        // The reset runs first, and HttpManager is then initialised again, because its instance
        // was just nulled.
        resetChat();
        HttpManager.init(RuntimeEnvironment.getApplication());
        // The last eight digits of nanoTime make a new phone per test. For example, nanoTime
        // 123456789012 gives 56789012, so the phone is 13956789012; leading zeros of the remainder
        // are dropped, so a phone can be shorter.
        me = Session.signIn(server, "139" + System.nanoTime() % 100000000);
        other = new Peer(server, "138" + System.nanoTime() % 100000000, "小红");
        Robolectric.buildService(KeepLiveService.class).create().startCommand(0, 1);
        waitFor(() -> XHClient.getInstance().getIsOnline());
    }

    @After
    public void signOut() throws Exception {
        forgetScreens();
    }

    static <T extends Activity> T next(Class<T> type) {
        // Takes the head of the application's queue of started intents; the assertion fails if it
        // is for another screen. The activity is built from that intent so that its extras reach
        // onCreate.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    static View row(View parent, int listId, int position) {
        // Idles the main looper first so pending adapter updates and layout run; otherwise the
        // holder for a row not yet laid out is null and this throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = parent.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items, not laid-out rows, so it changes as soon as the adapter takes a new
     * message.
     */
    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void conversationSendAndReceive() throws Exception {
        other.sendText(me.uid, "你好");
        // The conversation list is opened only after the text is stored, so its first row already
        // carries an unread count of 1.
        waitFor(() -> DBManager.getInstance().getUnReadCount() == 1);
        ConversationActivity.start(host());
        ConversationActivity conversations = next(ConversationActivity.class);
        View item = row(conversations, R.id.recyclerView, 0);
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_unread)).getText().toString());
        item.performClick();

        ChatActivity chat = next(ChatActivity.class);
        // Opening the chat marks the conversation read, so the total unread count drops to 0.
        assertEquals(0, DBManager.getInstance().getUnReadCount());
        assertEquals("你好", ((TextView) row(chat, R.id.recycler_view, 0).findViewById(R.id.tv_chatcontent)).getText().toString());

        EditText edit = chat.findViewById(R.id.edit_content);
        // Opening the emoji panel and tapping its first cell puts that emoji in the input; the
        // list is looked up inside the panel because the chat uses the same list id.
        chat.findViewById(R.id.iv_emoji).performClick();
        row(chat.findViewById(R.id.emoji_panel), R.id.recycler_view, 0).performClick();
        assertEquals("\uD83D\uDE00", edit.getText().toString());
        edit.setText("在吗");
        chat.findViewById(R.id.send_btn).performClick();
        // The sent text is message index 1, after the received one. Once its status is SUCCESS,
        // the peer's poll must contain it.
        waitFor(() -> DBManager.getInstance().getMessageList(other.user.uid).get(1).getStatus() == MessageStatus.SUCCESS);
        assertTrue(other.poll().contains("在吗"));
        // An empty input sends nothing, so the stored list stays at two messages.
        edit.setText("");
        chat.findViewById(R.id.send_btn).performClick();
        assertEquals(2, DBManager.getInstance().getMessageList(other.user.uid).size());

        other.sendText(me.uid, "在的");
        // A reply that arrives while the chat is open joins its list and counts as read at once.
        // The conversation list, which is still alive, previews the newest text.
        waitFor(() -> rows(chat, R.id.recycler_view) == 3);
        assertEquals(0, DBManager.getInstance().getUnReadCount());
        assertEquals("在的", ((TextView) row(conversations, R.id.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void systemNoticesAndReport() throws Exception {
        ChatOps.notice(server, me.uid, "guard", "有人守护了你");
        waitFor(() -> DBManager.getInstance().getUnReadCount() == 1);
        ConversationActivity.start(host());
        // The only conversation is the notice one, and tapping it opens the notice screen rather
        // than a chat.
        row(next(ConversationActivity.class), R.id.recyclerView, 0).performClick();
        SystemNotifyActivity notices = next(SystemNotifyActivity.class);
        assertEquals("有人守护了你", ((TextView) row(notices, R.id.recyclerview, 0).findViewById(R.id.tv_msg)).getText().toString());
        // A second notice that arrives while the notice screen is open must add a row there.
        ChatOps.notice(server, me.uid, "guard", "守护已到期");
        waitFor(() -> rows(notices, R.id.recyclerview) == 2);

        ChatActivity.start(host(), other.user.uid, "小红", null);
        next(ChatActivity.class).findViewById(R.id.tv_setting).performClick();
        next(ChatSettingActivity.class).findViewById(R.id.rel_jubao).performClick();
        // Picking the third reason in the report dialog sends the report. After the toast, the
        // dialog must be closed, and the server must hold the reporter's and target's ids.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_3).performClick();
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> report = ChatUiOps.of(server).reports.get(0);
        assertEquals(me.uid, report.get("uid"));
        assertEquals(other.user.uid, report.get("target_id"));
    }

    @Test
    public void theMainScreenBadgeCountsUnreadAndItsButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.unread_msg_number);
        other.sendText(me.uid, "你好");
        waitFor(() -> DBManager.getInstance().getUnReadCount() == 1);
        // The sender's avatar stands in for the count for 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.ll_message).performClick();
        next(ConversationActivity.class);
        // Lets the first click's work finish before the second button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_person).performClick();
        next(SettingCenterActivity.class);
    }

    @Test
    public void aTappedImageOpensInTheViewer() throws Exception {
        ChatActivity.start(host(), other.user.uid, "小红", null);
        ChatActivity chat = next(ChatActivity.class);
        // The plus panel's pick entry starts a picker for a result. The test answers it with a
        // file URI of a 40x30 PNG that it writes itself.
        chat.findViewById(R.id.iv_plus).performClick();
        chat.findViewById(R.id.ll_pick).performClick();
        File picked = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The image is the only message in this chat, hence index 0; the peer's poll must then
        // report an IMAGE message.
        waitFor(() -> DBManager.getInstance().getMessageList(other.user.uid).get(0).getStatus() == MessageStatus.SUCCESS);
        assertTrue(other.poll().contains("IMAGE"));

        row(chat, R.id.recycler_view, 0).findViewById(R.id.iv_img).performClick();
        ImageActivity viewer = next(ImageActivity.class);
        // The viewer receives the image's local path, stored as "path", in its "url" extra.
        String path = DBManager.getInstance().getMessageList(other.user.uid).get(0).getMessageBody().get("path");
        assertEquals(path, viewer.getIntent().getStringExtra("url"));
        PhotoView photo = viewer.findViewById(R.id.photoView);
        waitFor(() -> photo.getDrawable() != null);
        // Glide fits the picked 40x30 picture to the screen, keeping its shape.
        assertEquals(photo.getDrawable().getIntrinsicWidth() * 30, photo.getDrawable().getIntrinsicHeight() * 40);
    }
}
