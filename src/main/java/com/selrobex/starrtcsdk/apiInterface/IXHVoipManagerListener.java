/*
 * Declares call events, each reported for a peer user id, plus error text, realtime data bytes and
 * an integer transport state change.
 */
package com.selrobex.starrtcsdk.apiInterface;

public interface IXHVoipManagerListener {
    void onCalling(String userId);
    void onConnected(String userId);
    void onHangup(String userId);
    void onCancled(String userId);
    void onRefused(String userId);
    void onBusy(String userId);
    void onMiss(String userId);
    void onError(String errorMsg);
    void onAudioCalling(String userId);
    void onReceiveRealtimeData(byte[] data);
    void onTransStateChanged(int state);
}
