/*
 * Callback that AEvent invokes for each event id it is registered under.
 */
package com.example.chatmodel;

public interface IEventListener {
    void dispatchEvent(String aEventID, boolean success, Object eventObj);
}
