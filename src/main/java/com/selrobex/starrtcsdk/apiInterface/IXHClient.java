/*
 * Hands out the online flag, each feature manager and online-user queries. The five media managers
 * each come as a Context overload and a no-argument overload, while the login, chat, chatroom and
 * group managers take no arguments.
 */
package com.selrobex.starrtcsdk.apiInterface;

import android.content.Context;

public interface IXHClient {
    boolean getIsOnline();
    IXHLoginManager getLoginManager();
    IXHChatManager getChatManager();
    IXHChatroomManager getChatroomManager();
    IXHGroupManager getGroupManager();
    IXHSuperRoomManager getSuperRoomManager(Context context);
    IXHSuperRoomManager getSuperRoomManager();
    IXHLiveManager getLiveManager(Context context);
    IXHLiveManager getLiveManager();
    IXHMeetingManager getMeetingManager(Context context);
    IXHMeetingManager getMeetingManager();
    IXHVoipManager getVoipManager(Context context);
    IXHVoipManager getVoipManager();
    IXHVoipP2PManager getVoipP2PManager(Context context);
    IXHVoipP2PManager getVoipP2PManager();
    void getAliveUserNum(IXHResultCallback callback);
    /**
     * Takes an int page number, with results returned through the callback.
     */
    void getAliveUserList(int page, IXHResultCallback callback);

}
