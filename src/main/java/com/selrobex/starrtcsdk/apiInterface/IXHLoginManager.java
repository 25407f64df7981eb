/*
 * Declares login: listener registration, three login variants that each take a result callback,
 * plus logout and clear, which take none.
 */
package com.selrobex.starrtcsdk.apiInterface;

public interface IXHLoginManager {

    void addListener(IXHLoginManagerListener loginListener);
    void loginFree(final IXHResultCallback loginCallback);
    void loginPublic(final IXHResultCallback loginCallback);
    void login(String userID,IXHResultCallback loginCallback);
    void logout();
    void clear();
}
