/*
 * Receives incoming messages as XHIMMessage, with ordinary and system messages arriving through
 * separate methods.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHChatManagerListener {
    void onReceivedMessage(XHIMMessage message);
    void onReceivedSystemMessage(XHIMMessage message);
}
