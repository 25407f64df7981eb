/*
 * Meeting events: self kick and mute, member count, joins and leaves per meeting, errors, public
 * and private messages, push-stream errors, and raw byte data tagged with a member ID.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHMeetingManagerListener {
    void onSelfKicked();
    void onSelfMuted(int timeout);
    void onMembersUpdated(int num);
    void onJoined(String meetingID, String memberID);
    void onLeft(String meetingID, String memberID);
    void onMeetingError(String meetingID, String content);
    void onReceivedMessage(XHIMMessage message);
    void onReceivePrivateMessage(XHIMMessage message);
    void onPushStreamError(String content);

    void onReceiveRealtimeData(byte[] bytes,String memberID);
}
