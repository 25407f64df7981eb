/*
 * Runs a one-to-one voice call screen for both outgoing and incoming calls. onCreate reads the
 * peer from the intent and picks callId, which is the transfer account for an outgoing call when
 * one is usable. It then registers for call and message events, and either dials at once or shows
 * the answer and refuse buttons. Call events arrive through dispatchEvent, which starts the talk
 * timer on connect and sends every other outcome to end. end runs once: it stores a call-record
 * message and its conversation, notifies listeners and finishes. onDestroy unregisters the events
 * and drops the pending gift-banner callback.
 */
package com.example.chatmodel.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.example.chatmodel.AEvent;
import com.example.chatmodel.IEventListener;
import com.example.chatmodel.MessageCreater;
import com.example.chatmodel.R;
import com.example.chatmodel.bean.Direct;
import com.example.chatmodel.bean.MessageType;
import com.example.chatmodel.databinding.ActivityVoiceCallBinding;
import com.example.chatmodel.db.ChatMessageTable;
import com.example.chatmodel.db.DBManager;
import com.example.chatmodel.event.ConversationRefreshEvent;
import com.example.chatmodel.listener.XHVoipManagerListener;
import com.example.net.PreferenceManager;
import com.example.net.bean.AnchorBean;
import com.example.net.bean.BaseModel;
import com.example.net.net.HttpCallback;
import com.example.net.net.HttpManager;
import com.example.net.util.MyToast;
import com.selrobex.starrtcsdk.api.XHClient;
import com.selrobex.starrtcsdk.api.XHVoipManager;
import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Voice call with one user: dialing (or ringing for an incoming call), talking with a running
 * timer, and a call record written into the chat when it ends.
 */
public class VoiceCallActivity extends FragmentActivity implements IEventListener, View.OnClickListener {
    /**
     * Registered in onCreate and removed in onDestroy. The two message ids carry ChatMessageTable
     * objects, which dispatchEvent handles before any call-id check.
     */
    private static final String[] EVENTS = {XHVoipManagerListener.AEVENT_VOIP_REV_CONNECT,
            XHVoipManagerListener.AEVENT_VOIP_REV_HANGUP, XHVoipManagerListener.AEVENT_VOIP_REV_CANCEL,
            XHVoipManagerListener.AEVENT_VOIP_REV_REFUSED, XHVoipManagerListener.AEVENT_VOIP_REV_BUSY,
            XHVoipManagerListener.AEVENT_VOIP_REV_ERROR, "AEVENT_C2C_REV_MSG", "AEVENT_REV_SYSTEM_MSG"};

    /**
     * Shared callback for the status-sync requests; both the reply and a failure are discarded.
     */
    private static final Callback<BaseModel> IGNORE = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
        }
    };

    private ActivityVoiceCallBinding binding;
    private String uid;
    private String targetId;
    /**
     * Account the voip calls use. It equals targetId for incoming calls; for outgoing calls it is
     * the transfer id when usable. dispatchEvent ignores call events whose object is not this id.
     */
    private String callId;
    private String nick;
    private String avatar;
    private boolean incoming;
    /**
     * Set only by the connect event. It decides whether the red button hangs up or
     * refuses/cancels, and whether end records a talk length or a status.
     */
    private boolean connected;
    /**
     * Guards end, so the record is written once even when a button and a remote event both try to
     * end the call.
     */
    private boolean ended;
    private boolean muted;
    /**
     * Main-looper handler used only to hide the gift banner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Calls uid; transferId, when set, is the account the call is put through to. */
    public static void start(Context context, String uid, String transferId) {
        // Unlike startIncoming this adds no FLAG_ACTIVITY_NEW_TASK, so the context must be able to
        // start an activity without it, such as an Activity.
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra("targetId", uid);
        intent.putExtra("transferId", transferId);
        context.startActivity(intent);
    }

    public static void startIncoming(Context context, String fromId) {
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra("targetId", fromId);
        intent.putExtra("incoming", true);
        // NEW_TASK lets an incoming call start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Signed-in user id, sent with the profile and status-sync requests.
        uid = PreferenceManager.getInstance().getUserId();
        targetId = getIntent().getStringExtra("targetId");
        incoming = getIntent().getBooleanExtra("incoming", false);
        String transferId = getIntent().getStringExtra("transferId");
        // Example: an outgoing call with transferId null, "", "0" or "null" dials targetId, while
        // "42" dials 42. An incoming call always answers on targetId, the caller.
        callId = incoming || TextUtils.isEmpty(transferId) || "0".equals(transferId) || "null".equals(transferId)
                ? targetId : transferId;
        for (String event : EVENTS) {
            AEvent.addListener(event, this);
        }
        binding.btnAnswerCall.setOnClickListener(this);
        binding.btnRefuseCall.setOnClickListener(this);
        binding.ivMute.setOnClickListener(this);
        binding.ivHandsfree.setOnClickListener(this);
        binding.btnSendGift.setOnClickListener(this);
        binding.btnSendPic.setOnClickListener(this);
        // The talk controls stay hidden until the connect event shows them.
        binding.llVoiceControl.setVisibility(View.GONE);
        // The profile loads asynchronously, so nick and avatar are null until it returns. A call
        // ending before then writes a record with null nick and avatar.
        loadTarget();

        if (incoming) {
            binding.llComingCall.setVisibility(View.VISIBLE);
            binding.callingTxt.setText("邀请你语音通话...");
        } else {
            binding.llComingCall.setVisibility(View.GONE);
            binding.callingTxt.setText("正在呼叫...");
            // The success callback does nothing; the screen waits for the connect event. A failure
            // ends the call with a status.
            voip().audioCall(this, callId, new IXHResultCallback() {
                @Override
                public void success(Object data) {
                }

                @Override
                public void failed(String errMsg) {
                    end("呼叫失败");
                }
            });
        }
    }

    /**
     * Fetched from the client singleton on every use rather than cached.
     */
    private static XHVoipManager voip() {
        return XHClient.getInstance().getVoipManager();
    }

    private void loadTarget() {
        // Fills nick and avatar, which the gift screen, image sending and the call record also
        // read. A null payload leaves them unchanged.
        HttpManager.getInstance().getAnchorInfo(uid, targetId).enqueue(new HttpCallback<AnchorBean>(this) {
            @Override
            public void onSuccess(AnchorBean data) {
                if (data != null) {
                    nick = data.getNick_name();
                    avatar = data.getAvatar();
                    binding.tvNick.setText(nick);
                    Glide.with(VoiceCallActivity.this).load(avatar).placeholder(R.drawable.ease_default_avatar).into(binding.ivAvatar);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_answer_call) {
            binding.llComingCall.setVisibility(View.GONE);
            // Only hides the answer row; the talking UI appears when the connect event arrives.
            voip().accept(this, callId, null);
        } else if (id == R.id.btn_refuse_call) {
            // One button covers all exits. Once connected it hangs up with no status, so the
            // record shows the length. Before that, an incoming call is refused and an outgoing
            // one is cancelled.
            if (connected) {
                voip().hangup(null);
                end(null);
            } else if (incoming) {
                voip().refuse(null);
                end("已拒绝");
            } else {
                voip().cancel(null);
                end("已取消");
            }
        } else if (id == R.id.iv_mute) {
            muted = !muted;
            // muted is the inverse of whether audio is enabled, so the first tap disables the
            // microphone.
            voip().setAudioEnable(!muted);
            binding.ivMute.setImageResource(muted ? R.drawable.em_call_mic_off : R.drawable.em_call_mic_on);
        } else if (id == R.id.iv_handsfree) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
            // Reads the speaker state back from AudioManager after toggling, so the icon matches
            // the actual routing.
            binding.ivHandsfree.setImageResource(audioManager.isSpeakerphoneOn() ? R.drawable.em_call_speaker_on : R.drawable.em_call_speaker_off);
        } else if (id == R.id.btn_send_gift) {
            // Starts the gift screen by class name and passes the peer id, nick and avatar. The
            // latter two may still be null.
            startActivity(new Intent().setClassName(this, "com.eltetix.ui.main.SendGiftActivity")
                    .putExtra("anchorId", targetId).putExtra("nick", nick).putExtra("avatar", avatar));
        } else if (id == R.id.btn_send_pic) {
            // The chosen image comes back through onActivityResult, which uses ChatActivity's
            // helpers and request code.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ChatActivity.REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path sends nothing. Otherwise the image goes to the peer as a chat message.
        String path = ChatActivity.saveImage(this, requestCode, resultCode, data);
        if (path != null) {
            ChatActivity.sendImage(targetId, nick, avatar, path);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the red button, so leaving the screen always hangs up, refuses or
        // cancels.
        onClick(binding.btnRefuseCall);
    }

    @Override
    public void dispatchEvent(String aEventID, boolean success, Object eventObj) {
        // Only gift messages from this peer show a banner. The return keeps message objects away
        // from the call-id filter below.
        if (eventObj instanceof ChatMessageTable) {
            ChatMessageTable message = (ChatMessageTable) eventObj;
            if (message.getType() == MessageType.GIFT && targetId.equals(message.getTargetId())) {
                showGift(message.getMessageBody().get("icon"));
            }
            return;
        }
        // Error events pass whatever their object is; every other event must carry callId as its
        // object.
        if (!XHVoipManagerListener.AEVENT_VOIP_REV_ERROR.equals(aEventID) && !callId.equals(eventObj)) {
            return;
        }
        switch (aEventID) {
            case XHVoipManagerListener.AEVENT_VOIP_REV_CONNECT:
                connected = true;
                binding.llComingCall.setVisibility(View.GONE);
                binding.llVoiceControl.setVisibility(View.VISIBLE);
                binding.callingTxt.setText("通话中");
                // The timer base is set to now, and end derives the talk seconds from it.
                binding.timer.setBase(SystemClock.elapsedRealtime());
                binding.timer.setVisibility(View.VISIBLE);
                binding.timer.start();
                if (!incoming) {
                    // Only the caller reports a sync, with code 1 and 0 seconds on connect.
                    HttpManager.getInstance().syncStatus(uid, targetId, 1, 0).enqueue(IGNORE);
                }
                break;
            case XHVoipManagerListener.AEVENT_VOIP_REV_HANGUP:
                end(null);
                break;
            case XHVoipManagerListener.AEVENT_VOIP_REV_CANCEL:
                end("对方已取消");
                break;
            case XHVoipManagerListener.AEVENT_VOIP_REV_REFUSED:
                end("对方已拒绝");
                break;
            case XHVoipManagerListener.AEVENT_VOIP_REV_BUSY:
                end("对方忙线中");
                break;
            // Reached by the error event and by any other id that passes the filter.
            default:
                end("通话失败");
        }
    }

    private void showGift(String icon) {
        binding.llGiftLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(icon).into(binding.ivGift);
        // Clearing pending hides restarts the window. Example: gifts at 0 s and 2 s keep the
        // banner until 5 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> binding.llGiftLayout.setVisibility(View.GONE), 3000);
    }

    /** Writes the call record into the chat (the talk time, or status when nobody talked) and closes. */
    private void end(String status) {
        // Later calls return immediately, including the remote events that arrive until onDestroy
        // unregisters.
        if (ended) {
            return;
        }
        ended = true;
        binding.timer.stop();
        Map<String, String> body = new HashMap<>();
        if (connected) {
            // Example: 125 s gives "02:05". Minutes are not capped, so 3725 s gives "62:05".
            long seconds = (SystemClock.elapsedRealtime() - binding.timer.getBase()) / 1000;
            body.put("length", String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            if (!incoming) {
                // Only the caller reports a sync, with code 2 and the talk seconds.
                HttpManager.getInstance().syncStatus(uid, targetId, 2, seconds).enqueue(IGNORE);
            }
        } else {
            // status is null when a hangup event comes before connect. In that case the body holds
            // a null status and no toast is shown.
            body.put("status", status);
        }
        ChatMessageTable record = MessageCreater.createAudioCallMessage(targetId);
        record.setMessageBody(body);
        // Incoming records are marked as received and carry the caller's nick and avatar. Outgoing
        // records keep what MessageCreater sets.
        if (incoming) {
            record.setDirect(Direct.RECEIVE);
            record.setNick(nick);
            record.setAvatar(avatar);
        }
        // The record is stored and its conversation replaced before listeners are told. This
        // activity is still registered, so its own dispatchEvent receives the record too.
        DBManager.getInstance().insertMessage(record);
        DBManager.getInstance().insertOrReplace(MessageCreater.createConversation(record, nick, avatar));
        AEvent.notifyListener("AEVENT_C2C_REV_MSG", true, record);
        EventBus.getDefault().post(new ConversationRefreshEvent());
        if (status != null) {
            MyToast.show(status);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens here rather than in end, so events until destruction still reach
        // end, which returns early.
        handler.removeCallbacksAndMessages(null);
        for (String event : EVENTS) {
            AEvent.removeListener(event, this);
        }
    }
}
