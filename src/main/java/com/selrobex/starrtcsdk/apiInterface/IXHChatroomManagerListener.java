/*
 * Chatroom events for the local user: kick, mute, closure, public and private messages, per-room
 * errors and member counts.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHChatroomManagerListener {
    void onSelfKicked();
    void onSelfMuted(int timeout);
    void onClosed();
    void onReceivedMessage(XHIMMessage message);
    void onReceivePrivateMessage(XHIMMessage message);
    void onError(String roomId);
    void onMembersUpdated(int num);
}
