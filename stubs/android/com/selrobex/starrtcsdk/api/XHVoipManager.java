/*
 * Stand-in for the StarRTC SDK's XHVoipManager (one-to-one calls), whose native media layer can't be had.
 * The call signalling (call, accept, refuse, cancel, hang-up, busy) travels to the other user as chat
 * messages through XHClient and the backend stand-in, and arrives at the listeners; no audio is carried
 * (audio devices are not rebuilt).
 */
package com.selrobex.starrtcsdk.api;

import android.content.Context;

import com.selrobex.starrtcsdk.apiInterface.IXHResultCallback;
import com.selrobex.starrtcsdk.apiInterface.IXHVoipManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends and receives call signals only. audioCall and accept carry no sound, and onConnected
 * follows delivery of the accept message alone, with no media connection behind it.
 */
public class XHVoipManager {
    private static final String KEY = "voip";

    private final List<IXHVoipManagerListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String peer;
    private volatile boolean audioEnable = true;

    XHVoipManager() {
    }

    public void addListener(IXHVoipManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void audioCall(Context context, String userId, IXHResultCallback callback) {
        start(userId, "call", callback, false);
    }

    public void accept(Context context, String userId, IXHResultCallback callback) {
        start(userId, "accept", callback, true);
    }

    private void start(String userId, String action, IXHResultCallback callback, boolean connects) {
        peer = userId;
        signal(userId, action, new IXHResultCallback() {
            @Override
            public void success(Object data) {
                if (callback != null) callback.success(data);
                if (connects) {
                    for (IXHVoipManagerListener l : listeners) l.onConnected(userId);
                }
            }

            @Override
            public void failed(String errMsg) {
                peer = null;
                if (callback != null) callback.failed(errMsg);
            }
        });
    }

    public void refuse(IXHResultCallback callback) {
        end("refuse", callback);
    }

    public void cancel(IXHResultCallback callback) {
        end("cancel", callback);
    }

    public void hangup(IXHResultCallback callback) {
        end("hangup", callback);
    }

    /**
     * Only stores the flag; no microphone is muted, unlike the SDK. end, and a received refuse,
     * cancel, hang-up or busy from the peer, reset it to true.
     */
    public void setAudioEnable(Boolean enable) {
        audioEnable = enable;
    }

    public boolean getAudioEnable() {
        return audioEnable;
    }

    private void end(String action, IXHResultCallback callback) {
        String to = peer;
        peer = null;
        audioEnable = true;
        if (to != null) {
            signal(to, action, callback);
        } else if (callback != null) {
            callback.success(null);
        }
    }

    private static void signal(String to, String action, IXHResultCallback callback) {
        XHClient.getInstance().getChatManager().sendMessage(to, "{\"" + KEY + "\":\"" + action + "\"}", callback);
    }

    /** The call action a chat message carries, or null for an ordinary message. */
    static String action(String content) {
        try {
            return new JSONObject(content).optString(KEY, null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** A signal from another user; runs on the main thread. */
    void receive(String from, String action) {
        if ("call".equals(action)) {
            if (peer != null && !peer.equals(from)) {
                signal(from, "busy", null);
                return;
            }
            peer = from;
            for (IXHVoipManagerListener l : listeners) l.onAudioCalling(from);
            return;
        }
        if (!from.equals(peer)) {
            return;
        }
        if (!"accept".equals(action)) {
            peer = null;
            audioEnable = true;
        }
        for (IXHVoipManagerListener l : listeners) {
            switch (action) {
                case "accept":
                    l.onConnected(from);
                    break;
                case "refuse":
                    l.onRefused(from);
                    break;
                case "cancel":
                    l.onCancled(from);
                    break;
                case "hangup":
                    l.onHangup(from);
                    break;
                case "busy":
                    l.onBusy(from);
                    break;
            }
        }
    }
}
