/*
 * Runs on its own thread for an incoming call that was taken. It passes the message's content data
 * to rtcEngine.handleRemoteContent, then, when an rtcCallback is set, reports code 1000 as
 * onCallReceived and any other code, such as 1100, as onConnectReceived.
 */
package com.selrobex.starrtcsdk.core;

class SelroBexCore$StarSocketCallback$2$1 implements Runnable {
    final SelroBexCore$StarSocketCallback$2 parent;

    SelroBexCore$StarSocketCallback$2$1(SelroBexCore$StarSocketCallback$2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.core.rtcEngine.handleRemoteContent(parent.message.contentData);
        if (parent.message.code == 1000) {
            if (parent.callback.core.rtcCallback != null)
                parent.callback.core.rtcCallback.onCallReceived(parent.message);
        } else {
            if (parent.callback.core.rtcCallback != null)
                parent.callback.core.rtcCallback.onConnectReceived(parent.message);
        }
    }
}
