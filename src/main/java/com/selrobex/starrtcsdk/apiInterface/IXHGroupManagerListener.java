/*
 * Group events keyed by group ID: member-count changes, deletion, the local user being kicked, and
 * incoming messages.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.core.im.message.XHIMMessage;

public interface IXHGroupManagerListener {
    void onMembersUpdeted(String groupId, int num);
    void onGroupDeleted(String groupId);
    void onSelfKicked(String groupId);
    void onReceivedMessage(XHIMMessage message);
}
