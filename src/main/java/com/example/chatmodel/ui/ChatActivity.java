/*
 * Shows one conversation and sends new messages into it. onCreate reads the target from the
 * intent, loads stored messages through refresh and asks the server for the target's details; the
 * input, emoji and menu panels call back into this activity. Each outgoing message passes through
 * send, which stores it, posts AEVENT_C2C_REV_MSG and writes it again when the request ends. Those
 * events, and incoming ones, reach dispatchEvent, which reloads the list from DBManager. Voice
 * notes are recorded while the speak button is held, and pictures come from the gallery or camera
 * through saveImage.
 */
package com.example.chatmodel.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.chatmodel.AEvent;
import com.example.chatmodel.IEventListener;
import com.example.chatmodel.MessageCreater;
import com.example.chatmodel.R;
import com.example.chatmodel.bean.Direct;
import com.example.chatmodel.bean.MessageStatus;
import com.example.chatmodel.bean.MessageType;
import com.example.chatmodel.databinding.EaseWidgetVoiceRecorderBinding;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.event.ConversationRefreshEvent;
import com.example.chatmodel.ui.chatrow.AudioCallChatRow;
import com.example.chatmodel.ui.chatrow.ChatRow;
import com.example.chatmodel.ui.chatrow.CustomChatRow;
import com.example.chatmodel.ui.chatrow.GiftChatRow;
import com.example.chatmodel.ui.chatrow.ImgChatRow;
import com.example.chatmodel.ui.chatrow.TxtChatRow;
import com.example.chatmodel.ui.chatrow.VoiceChatRow;
import com.example.chatmodel.ui.viewholder.MessageHolder;
import com.example.chatmodel.widget.EmojiPanelLayout;
import com.example.chatmodel.widget.InputMenuLayout;
import com.example.chatmodel.widget.MenuPanelLayout;
import com.example.net.PreferenceManager;
import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.net.HttpObserver;
import com.example.net.net.SchedulersUtils;
import com.example.net.util.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * One-to-one chat: text, emoji, voice and images go out through the server, which relays them to
 * the other user; gifts and call records are written here by their own screens.
 */
public class ChatActivity extends FragmentActivity implements IEventListener,
        InputMenuLayout.InPutMenuListener, EmojiPanelLayout.EmojiPanelListener, MenuPanelLayout.MenuClickListener {
    /**
     * Package-visible like saveImage, which compares the request code against it; any other code
     * is read as a camera result.
     */
    static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private String targetId;
    private String nick;
    private String avatar;
    /**
     * Filled by loadTarget from the server and null until that answer arrives; call passes it on
     * to the call screen.
     */
    private String transferId;
    private String uid;
    /**
     * Backing list for ChatAdapter; refresh replaces its whole content with the stored messages.
     */
    private final List<ChatMessageTable> messages = new ArrayList<>();
    private final ChatAdapter adapter = new ChatAdapter();
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private InputMenuLayout inputMenu;
    private EaseWidgetVoiceRecorderBinding voiceRecorder;
    /**
     * Non-null only while a recording runs; stopRecord checks it to tell whether there is anything
     * to stop.
     */
    private MediaRecorder recorder;
    private String voicePath;
    /**
     * Start of the current recording on the elapsedRealtime clock, used to compute the clip length
     * in stopRecord.
     */
    private long recordStart;

    public static void start(Context context, String targetId, String nick, String avatar) {
        // Puts targetId, nick and avatar under the keys that onCreate reads back.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("nick", nick);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    public static void start(Context context, String targetId) {
        // Without nick and avatar, the title shows targetId until loadTarget fills them in.
        start(context, targetId, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        targetId = getIntent().getStringExtra("targetId");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        uid = PreferenceManager.getInstance().getUserId();

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(nick) ? targetId : nick);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The settings screen gets nick and avatar as they are at the moment of the click.
        findViewById(R.id.tv_setting).setOnClickListener(v -> ChatSettingActivity.start(this, targetId, nick, avatar));

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks items from the bottom, so a short chat sits next to the input bar like the newest
        // messages do.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        voiceRecorder = EaseWidgetVoiceRecorderBinding.bind(findViewById(R.id.voice_recorder));

        KPSwitchPanelLinearLayout panelRoot = findViewById(R.id.panel_root);
        EmojiPanelLayout emojiPanel = findViewById(R.id.emoji_panel);
        MenuPanelLayout menuPanel = findViewById(R.id.menu_panel);
        inputMenu = findViewById(R.id.input_menu);
        // The keyboard helper and initSwitchPan let the emoji and menu panels take the keyboard's
        // place inside panelRoot.
        KeyboardUtil.attach(this, panelRoot);
        inputMenu.initSwitchPan(panelRoot, emojiPanel, menuPanel);
        inputMenu.setInPutMenuListener(this);
        emojiPanel.setEmojiPanelListener(this);
        menuPanel.setMenuClickListener(this);

        // Both event ids end in dispatchEvent; onDestroy removes these same registrations.
        AEvent.addListener("AEVENT_C2C_REV_MSG", this);
        AEvent.addListener("AEVENT_REV_SYSTEM_MSG", this);
        // refresh runs before loadTarget so stored messages show at once, without waiting on the
        // network.
        refresh();
        loadTarget();
    }

    private void loadTarget() {
        HttpManager.getInstance().getAnchorInfo(uid, targetId).enqueue(new HttpCallback<AnchorBean>(this) {
            @Override
            public void onSuccess(AnchorBean data) {
                if (data != null) {
                    // Concatenation turns the id into a String whatever its type.
                    transferId = data.getTransfer_id() + "";
                    // The server's nick and avatar replace the intent's values only when no nick
                    // was passed.
                    if (TextUtils.isEmpty(nick)) {
                        nick = data.getNick_name();
                        avatar = data.getAvatar();
                        tvTitle.setText(nick);
                    }
                }
            }
        });
    }

    private void refresh() {
        // Marks the target's messages read before reloading, so the loaded rows and the unread
        // count agree. The ConversationRefreshEvent posted at the end lets conversation lists
        // redraw.
        DBManager.getInstance().readAllMessage(targetId);
        messages.clear();
        messages.addAll(DBManager.getInstance().getMessageList(targetId));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
        EventBus.getDefault().post(new ConversationRefreshEvent());
    }

    @Override
    public void dispatchEvent(String aEventID, boolean success, Object eventObj) {
        // Only a ChatMessageTable for this same target triggers a reload; other payloads and other
        // chats are ignored.
        if (eventObj instanceof ChatMessageTable && targetId.equals(((ChatMessageTable) eventObj).getTargetId())) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AEvent.removeListener("AEVENT_C2C_REV_MSG", this);
        AEvent.removeListener("AEVENT_REV_SYSTEM_MSG", this);
        // A recording still running when the screen goes away is stopped and its file discarded.
        if (recorder != null) {
            stopRecord(true);
        }
    }

    @Override
    public void onSend(@NonNull String msg) {
        ChatMessageTable message = MessageCreater.createTxtMessage(msg, targetId);
        // The server gets the raw text, while the stored copy is the message MessageCreater built.
        send(message, nick, avatar, HttpManager.getInstance().sendTxtMessage(uid, targetId, msg));
    }

    /** Sends an image into the chat with targetId; also used by the call screen. */
    public static void sendImage(String targetId, String nick, String avatar, String path) {
        // Width and height come from the body MessageCreater built for the file and are sent along
        // with the upload.
        ChatMessageTable message = MessageCreater.createImageMessage(path, targetId);
        Map<String, String> body = message.getMessageBody();
        send(message, nick, avatar, HttpManager.getInstance().sendImg(PreferenceManager.getInstance().getUserId(),
                targetId, body.get("width"), body.get("height"), new File(path)));
    }

    /**
     * length is the whole-second count computed in stopRecord.
     */
    private void sendVoice(String path, int length) {
        ChatMessageTable message = MessageCreater.Companion.createVoiceMessage(targetId, path, length);
        send(message, nick, avatar, HttpManager.getInstance().sendVoice(uid, targetId, length, new File(path)));
    }

    /**
     * Stores the message and its conversation, tells open screens, and marks it sent or failed
     * when the server answers; uploads answer with the file's url.
     */
    private static <T> void send(ChatMessageTable message, String nick, String avatar, Observable<BaseModel<T>> request) {
        // Gives the message a fresh HashMap copy of its body, so the url put in onSuccess writes
        // into a map this method owns.
        message.setMessageBody(new HashMap<>(message.getMessageBody()));
        // insertMessage assigns the row id and the show-time flag; updateMessage in onFinish
        // relies on that id.
        DBManager.getInstance().insertMessage(message);
        DBManager.getInstance().insertOrReplace(MessageCreater.createConversation(message, nick, avatar));
        // The first notify comes before the request, so an open chat shows the message at once.
        AEvent.notifyListener("AEVENT_C2C_REV_MSG", true, message);
        request.compose(SchedulersUtils.applySchedulers()).subscribe(new HttpObserver<T>() {
            @Override
            protected void onSuccess(T data) {
                // Only a Map answer carrying a url changes the body. For example, an upload
                // answering with a url stores it under url, while a text send leaves the body as
                // it was.
                if (data instanceof Map && ((Map<?, ?>) data).get("url") != null) {
                    message.getMessageBody().put("url", String.valueOf(((Map<?, ?>) data).get("url")));
                }
                message.setStatus(MessageStatus.SUCCESS);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                message.setStatus(MessageStatus.FAIL);
            }

            @Override
            public void onFinish() {
                // Writes the status and url set above back to the row by id, then notifies again
                // so open screens reload.
                DBManager.getInstance().updateMessage(message);
                AEvent.notifyListener("AEVENT_C2C_REV_MSG", true, message);
            }
        });
    }

    @Override
    public void onSpeakTouch(@NonNull View v, @NonNull MotionEvent event) {
        // Press starts recording, move updates the hint, release sends or cancels, and a system
        // cancel always discards.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative y means the finger has slid above the top of the speak button; the
                // hint then switches to the release-to-cancel text.
                voiceRecorder.recordingHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                break;
            case MotionEvent.ACTION_UP:
                // Releasing above the button cancels; releasing on it sends.
                stopRecord(event.getY() < 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(true);
                break;
        }
    }

    private void startRecord() {
        // Without the microphone permission it only asks for it and returns, leaving recorder null
        // so the next stopRecord does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // The file is named from the current time, inside the app's external voice directory.
        voicePath = new File(getExternalFilesDir("voice"), System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any setup failure releases the half-built recorder and clears it, so a later
            // stopRecord finds nothing to stop.
            recorder.release();
            recorder = null;
            MyToast.show("录音失败");
            return;
        }
        // elapsedRealtime is used so a wall-clock change during recording does not alter the
        // length.
        recordStart = SystemClock.elapsedRealtime();
        voiceRecorder.recordingHint.setText("手指上滑，取消发送");
        voiceRecorder.getRoot().setVisibility(View.VISIBLE);
    }

    private void stopRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        voiceRecorder.getRoot().setVisibility(View.GONE);
        // MediaRecorder.stop throws when almost nothing was recorded; that is ignored, and the
        // length check below drops such clips anyway.
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        // Whole seconds, rounded down: 0.8 s gives 0 and is dropped with the too-short toast,
        // while 3.6 s gives 3 and is sent as 3.
        int length = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (!cancel && length < 1) {
            MyToast.show("录音时间太短");
        }
        // Cancelled or too-short clips have their file deleted; only the rest are sent.
        if (cancel || length < 1) {
            new File(voicePath).delete();
        } else {
            sendVoice(voicePath, length);
        }
    }

    @Override
    public void onEmojiClick(@NonNull Spannable spann) {
        inputMenu.append(spann);
    }

    @Override
    public void onEmojiDelete() {
        inputMenu.onEmojiDelete();
    }

    @Override
    public void pickPic() {
        // The gallery result comes back with REQUEST_PICK, which saveImage copies from the
        // returned content uri.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
    }

    @Override
    public void takePic() {
        // Started without an output uri, so the result carries only a small bitmap in its data
        // extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // saveImage returns null for a cancelled or failed pick, in which case nothing is sent.
        String path = saveImage(this, requestCode, resultCode, data);
        if (path != null) {
            sendImage(targetId, nick, avatar, path);
        }
    }

    /** Copies a picked (REQUEST_PICK) or taken picture into the app's files; null if none came back. */
    static String saveImage(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled result or one without data gives null before any file is created.
        if (resultCode != RESULT_OK || data == null) {
            return null;
        }
        // The copy is named from the current time, inside the app's external image directory.
        File file = new File(activity.getExternalFilesDir("image"), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Gallery picks are copied byte for byte from the content uri. Camera results are the
            // bitmap from the data extra, written as JPEG at quality 90.
            if (requestCode == REQUEST_PICK) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            // Any read or write error shows a toast and returns null, so the caller sends nothing.
            MyToast.show("图片读取失败");
            return null;
        }
        return file.getPath();
    }

    @Override
    public void call() {
        // The server check decides the outcome. Success opens the call screen with transferId, a
        // failure with code 500 opens the /app/GuardActivity route for this target, and other
        // failures get only the default handling.
        HttpManager.getInstance().callCheck(uid, targetId).enqueue(new HttpCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                VoiceCallActivity.start(ChatActivity.this, targetId, transferId);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (code == 500) {
                    ARouter.getInstance().build("/app/GuardActivity").withString("targetId", targetId).navigation();
                }
            }
        });
    }

    /**
     * Adapter over messages. Each view type encodes both message type and direction, so a recycled
     * holder is only reused for rows of the same kind.
     */
    private class ChatAdapter extends RecyclerView.Adapter<MessageHolder> {

        @Override
        public int getItemViewType(int position) {
            ChatMessageTable message = messages.get(position);
            // A message without a type is shown as CMD.
            MessageType type = message.getType() == null ? MessageType.CMD : message.getType();
            // Type ordinal times two, plus one for sent messages; for example ordinal 2 sent gives
            // 5 and received gives 4.
            return type.ordinal() * 2 + (message.getDirect() == Direct.SEND ? 1 : 0);
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses getItemViewType: 5 % 2 = 1 means sent, and 5 / 2 = 2 picks back the type
            // with ordinal 2.
            boolean sender = viewType % 2 == 1;
            ChatRow row;
            switch (MessageType.values()[viewType / 2]) {
                case TXT:
                    row = new TxtChatRow(ChatActivity.this, sender);
                    break;
                case IMAGE:
                    row = new ImgChatRow(ChatActivity.this, sender);
                    break;
                case AUDIO:
                    row = new VoiceChatRow(ChatActivity.this, sender);
                    break;
                case GIFT:
                    row = new GiftChatRow(ChatActivity.this, sender);
                    break;
                case AUDIO_CALL:
                    row = new AudioCallChatRow(ChatActivity.this, sender);
                    break;
                // Every type not listed above, CMD included, gets a CustomChatRow.
                default:
                    row = new CustomChatRow(ChatActivity.this, sender);
            }
            return new MessageHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bindMessage(position, messages.get(position));
        }

        @Override
        public int getItemCount() {
            // Counts the shared messages list, so the adapter always reflects the last refresh.
            return messages.size();
        }
    }
}
