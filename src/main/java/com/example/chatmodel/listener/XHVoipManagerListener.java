/*
 * Receives the call SDK's callbacks and turns each into an app event. Either incoming-call
 * callback starts VoiceCallActivity for the caller. Connect, hangup, cancel, miss, refuse, busy
 * and error are posted through AEvent.notifyListener under the ids below, with the user id or the
 * error text as payload. Whoever subscribed by id reacts to them. Realtime data and transport
 * state changes are received and ignored.
 */
package com.example.chatmodel.listener;

import android.content.Context;

import com.example.chatmodel.AEvent;
import com.example.chatmodel.ui.VoiceCallActivity;
import com.selrobex.starrtcsdk.apiInterface.IXHVoipManagerListener;

/**
 * Opens the call screen for an incoming call and hands the other call events to it through AEvent.
 */
public class XHVoipManagerListener implements IXHVoipManagerListener {
    /**
     * Event ids posted on AEvent; subscribers register for these exact strings.
     */
    public static final String AEVENT_VOIP_REV_CONNECT = "AEVENT_VOIP_REV_CONNECT";
    public static final String AEVENT_VOIP_REV_HANGUP = "AEVENT_VOIP_REV_HANGUP";
    public static final String AEVENT_VOIP_REV_CANCEL = "AEVENT_VOIP_REV_CANCEL";
    public static final String AEVENT_VOIP_REV_REFUSED = "AEVENT_VOIP_REV_REFUSED";
    public static final String AEVENT_VOIP_REV_BUSY = "AEVENT_VOIP_REV_BUSY";
    public static final String AEVENT_VOIP_REV_ERROR = "AEVENT_VOIP_REV_ERROR";

    private final Context context;

    public XHVoipManagerListener(Context context) {
        // Keeps only the application context, so this listener, which stays registered with the
        // client, holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCalling(String userId) {
        // Both incoming-call callbacks open the same incoming screen with the caller's id.
        VoiceCallActivity.startIncoming(context, userId);
    }

    @Override
    public void onAudioCalling(String userId) {
        VoiceCallActivity.startIncoming(context, userId);
    }

    @Override
    public void onConnected(String userId) {
        AEvent.notifyListener(AEVENT_VOIP_REV_CONNECT, true, userId);
    }

    @Override
    public void onHangup(String userId) {
        AEvent.notifyListener(AEVENT_VOIP_REV_HANGUP, true, userId);
    }

    @Override
    public void onCancled(String userId) {
        AEvent.notifyListener(AEVENT_VOIP_REV_CANCEL, true, userId);
    }

    @Override
    public void onMiss(String userId) {
        // A missed call is posted under the cancel event, so subscribers treat it like the caller
        // cancelling.
        AEvent.notifyListener(AEVENT_VOIP_REV_CANCEL, true, userId);
    }

    @Override
    public void onRefused(String userId) {
        AEvent.notifyListener(AEVENT_VOIP_REV_REFUSED, true, userId);
    }

    @Override
    public void onBusy(String userId) {
        AEvent.notifyListener(AEVENT_VOIP_REV_BUSY, true, userId);
    }

    @Override
    public void onError(String errorMsg) {
        // The only event posted with success false; its payload is the error text, not a user id.
        AEvent.notifyListener(AEVENT_VOIP_REV_ERROR, false, errorMsg);
    }

    @Override
    public void onReceiveRealtimeData(byte[] data) {
    }

    @Override
    public void onTransStateChanged(int state) {
    }
}
