/*
 * Declares group management: create, list, inspect and delete groups, add or remove members,
 * toggle push, and send group messages. Each operation except addListener and clear takes an
 * IXHResultCallback.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

import java.util.ArrayList;

public interface IXHGroupManager {
    void addListener(IXHGroupManagerListener groupManagerListener);

    void createGroup(String groupId,IXHResultCallback callback);
    void queryGroupList(IXHResultCallback callback);
    void queryGroupInfo(String groupId,IXHResultCallback callback);
    void deleteGroup(String groupId,IXHResultCallback callback);
    /**
     * Member lists are raw ArrayList, so element types are not checked at compile time.
     */
    void addGroupMembers(String groupId,ArrayList memberIDList,IXHResultCallback callback);
    void deleteGroupMembers(String groupId,ArrayList memberIDList,IXHResultCallback callback);
    /**
     * open is a boxed Boolean, so null can be passed.
     */
    void setPushEnable(String groupId,Boolean open,IXHResultCallback callback);

    XHIMMessage sendMessage(String toId, ArrayList attachIDs, String content, IXHResultCallback callback);
    XHIMMessage sendOnlineMessage(String toId, ArrayList attachIDs, String content, IXHResultCallback callback);

    void clear();

}
