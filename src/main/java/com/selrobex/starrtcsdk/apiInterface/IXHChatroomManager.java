/*
 * Declares chatroom operations: room lifecycle by room ID, member moderation, a per-room key/value
 * list store, and messaging. Each operation except addListener and clear takes an
 * IXHResultCallback, and the two send methods also return an XHIMMessage.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;
import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHChatroomManager {
    void addListener(IXHChatroomManagerListener chatroomManagerListener);

    void createChatroom(String roomId, XHConstants.XHChatroomType chatroomType,IXHResultCallback callback);
    void deleteChatroom(String roomId,IXHResultCallback callback);
    void joinChatroom(String roomId,IXHResultCallback callback);
    void exitChatroom(String roomId,IXHResultCallback callback);

    void kickMember(String roomId, String member,IXHResultCallback callback);
    void muteMember(String roomId,String member,int timeout,IXHResultCallback callback);
    void unMuteMember(String roomId,String member,IXHResultCallback callback);

    /**
     * isPublic is an int flag, not a boolean; deleteFromList also takes it, while queryList does
     * not.
     */
    void saveToList(String roomId, int isPublic, String key, String data,IXHResultCallback callback);
    void queryList(String roomId, String key,IXHResultCallback callback);
    void deleteFromList(String roomId, int isPublic, String key,IXHResultCallback callback);

    /**
     * Unlike the lifecycle and moderation calls, neither send method takes a room ID.
     */
    XHIMMessage sendMessage(String content,IXHResultCallback callback);
    XHIMMessage sendPrivateMessage(String toId, String content,IXHResultCallback callback);

    void clear();

}
