/*
 * Live events for the listener: self kick and mute, member count, actors joining and leaving,
 * apply and invite requests with their XHLiveJoinResult replies, errors, public and private
 * messages, raw data and a stop-play command.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHLiveManagerListener {
    void onSelfKicked();
    void onSelfMuted(int timeout);
    void onMembersUpdated(int num);

    void onActorJoined(String liveId, String userId);
    void onActorLeft(String liveId, String userId);
    void onApplyBroadcast(String liveId, String userId);
    void onInviteBroadcast(String liveId, String userId);
    void onApplyResponsed(String userId, XHConstants.XHLiveJoinResult result);
    void onInviteResponsed(String userId, XHConstants.XHLiveJoinResult result);
    void onLiveError(String liveID, String errorMsg);
    void onPushStreamError(String content);

    void onReceivedMessage(XHIMMessage message);
    void onReceivePrivateMessage(XHIMMessage message);

    /**
     * Realtime data arrives as a raw byte array tagged with the sending user ID.
     */
    void onReceiveRealtimeData(byte[] bytes,String userId);
    void onCommandToStopPlay(String msg);
}
