/*
 * Declares one-to-one messaging: listener registration, two send calls that each return an
 * XHIMMessage and take a result callback, and clear.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHChatManager {
    void addListener(IXHChatManagerListener chatManagerListener);

    XHIMMessage sendMessage(String toId,String content,IXHResultCallback callback);
    XHIMMessage sendOnlineMessage(String toId, String content,IXHResultCallback callback);

    void clear();
}
