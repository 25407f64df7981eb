/*
 * Declares the events a super room manager delivers: public and private messages, member count
 * changes, actors joining and leaving by watchId, realtime data, errors, stop-play commands, and
 * muting or kicking of the local user.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHSuperRoomManagerListener {
    void onReceivedMessage(XHIMMessage message);

    void onMembersUpdated(int count);

    void onActorJoined(String roomId, String watchId);

    void onActorLeft(String roomId, String watchId);

    void onReceiveRealtimeData(byte[] data, String picType);

    void onSuperRoomError(String errorType, String errorLog);

    void onCommandToStopPlay(String watchId);

    void onSelfMuted(int minutes);

    void onSelfKicked();

    void onPushStreamError(String error);

    void onReceivePrivateMessage(XHIMMessage message);
}
