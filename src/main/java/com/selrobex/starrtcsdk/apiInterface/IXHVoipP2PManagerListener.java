/*
 * Declares peer-to-peer call events. The incoming call events carry a room id, which is what
 * IXHVoipP2PManager.accept takes; the other events carry a user id.
 */
package com.selrobex.starrtcsdk.apiInterface;

public interface IXHVoipP2PManagerListener {
    void onCalling(String roomId);
    void onConnected(String userId);
    void onHangup(String userId);
    void onCancled(String userId);
    void onRefused(String userId);
    void onBusy(String userId);
    void onError(String errorType);
    void onAudioCalling(String roomId);
    void onReceiveRealtimeData(byte[] chunkData);
}
