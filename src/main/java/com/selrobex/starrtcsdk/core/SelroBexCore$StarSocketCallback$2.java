/*
 * Dispatches one incoming XHIMMessage by its numeric code. Chatroom codes go to the registered
 * chatroom listeners. Call codes drive the shared call state on SelroBexCore: the static inCall
 * flag, isAnswering and peerId. Invites are taken only while idle, invites from other users during
 * a call get a busy reply, and refuse, cancel and hangup clear the state and release the call for
 * the sender's business index.
 */
package com.selrobex.starrtcsdk.core;

import com.selrobex.starrtcsdk.core.im.listener.IStarIMChatroomListener;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

class SelroBexCore$StarSocketCallback$2 implements Runnable {
    final SelroBexCore.StarSocketCallback callback;
    final XHIMMessage message;

    SelroBexCore$StarSocketCallback$2(SelroBexCore.StarSocketCallback callback, XHIMMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        int i;
        if (callback.core.chatroomListeners != null) {
            for (i = 0; i < callback.core.chatroomListeners.size(); i++) {
                // The code check sits inside the loop, so each listener gets one onChatroomCode
                // for a matching code. For example, code 2100 with three listeners gives three
                // calls, while code 1000 gives none.
                if (message.code == 2000 || message.code == 2002 || message.code == 2004
                        || message.code == 2100 || message.code == 2102 || message.code == 2104
                        || message.code == 2106 || message.code == 2200) {
                    ((IStarIMChatroomListener) callback.core.chatroomListeners.get(i)).onChatroomCode(message.fromId, message.code);
                }
            }
        }

        // Messages from the current peer, or any message while no call is active
        if (!SelroBexCore.inCall.get() || message.fromId.equals(callback.core.peerId)) {
            switch (message.code) {
                case 1000:
                case 1100:
                    if (SelroBexCore.inCall.get()) {
                        if (!message.fromId.equals(callback.core.peerId)) {
                            callback.core.sendBusy(message.fromId);
                            if (callback.core.rtcCallback != null)
                                callback.core.rtcCallback.onCallWhileBusy(message);
                        }
                    } else if (!callback.shouldIgnoreCall(message)) {
                        // inCall is set before the worker thread starts, so an invite that arrives
                        // meanwhile from another user sees a call in progress and gets a busy
                        // reply.
                        SelroBexCore.inCall.set(true);
                        callback.core.peerId = message.fromId;
                        new Thread(new SelroBexCore$StarSocketCallback$2$1(this)).start();
                    }
                    // Runs for every 1000 or 1100 message that reaches this branch, whether the
                    // invite was taken, ignored or repeated by the current peer.
                    callback.finishCallMessage(message);
                    break;
                // This branch also runs while idle, so an accept sets inCall and peerId to the
                // sender even when no invite was tracked.
                case 1004:
                    SelroBexCore.inCall.set(true);
                    callback.core.peerId = message.fromId;
                    if (callback.core.rtcCallback != null)
                        callback.core.rtcCallback.onAcceptReceived(message);
                    return;
                // Refuse (1003), cancel (1002) and hangup (1001) each reset inCall, isAnswering
                // and peerId before notifying, then release the call at the sender's business
                // index using callResources.
                case 1003:
                    SelroBexCore.inCall.set(false);
                    callback.core.isAnswering.set(false);
                    callback.core.peerId = "";
                    if (callback.core.rtcCallback != null)
                        callback.core.rtcCallback.onRefuseReceived(message);
                    callback.core.releaseCall(BusinessIndexUtils.getIndex(message.fromId), false, callback.core.callResources);
                    break;
                case 1002:
                    SelroBexCore.inCall.set(false);
                    callback.core.isAnswering.set(false);
                    callback.core.peerId = "";
                    if (callback.core.rtcCallback != null)
                        callback.core.rtcCallback.onCancelReceived(message);
                    callback.core.releaseCall(BusinessIndexUtils.getIndex(message.fromId), false, callback.core.callResources);
                    break;
                case 1001:
                    SelroBexCore.inCall.set(false);
                    callback.core.isAnswering.set(false);
                    callback.core.peerId = "";
                    if (callback.core.rtcCallback != null)
                        callback.core.rtcCallback.onHangupReceived(message);
                    callback.core.releaseCall(BusinessIndexUtils.getIndex(message.fromId), false, callback.core.callResources);
                    break;
            }
        } else if (SelroBexCore.inCall.get() && (message.code == 1000 || message.code == 1100)) {
            callback.core.sendBusy(message.fromId);
            if (callback.core.rtcCallback != null)
                callback.core.rtcCallback.onCallWhileBusy(message);
        }
    }
}
