/*
 * Mutable event object carrying a boolean flag and two string ids, set and read through bean-style
 * accessors. Nothing here checks the values, so the ids stay null until they are set.
 */
package com.hyphenate.chatuidemo.domain;

public class ExitConferenceEvent {

    private boolean isCreate;
    private String createId;
    private String inviterId;

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }
}
