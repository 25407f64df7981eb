/*
 * Connection events: XHSDKConnectionState changes, being kicked by another device's login, and
 * logout.
 */
package com.selrobex.starrtcsdk.apiInterface;

import com.selrobex.starrtcsdk.api.XHConstants;

public interface IXHLoginManagerListener {
    void onConnectionStateChanged(XHConstants.XHSDKConnectionState state);
    void onKickedByOtherDeviceLogin();
    void onLogout();
}
