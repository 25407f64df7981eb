package com.eltetix;

import com.eltetix.server.State;
import com.eltetix.server.StubServer;
import com.eltetix.util.PreferencesUtil;
import com.example.net.PreferenceManager;
import com.example.net.bean.BaseModel;
import com.example.net.bean.LoginInfo;
import com.example.net.net.HttpManager;

import java.io.IOException;

/** The signed-in user of a test, stored in the app's preferences as LoginActivity stores it. */
public final class Session {
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /**
     * Signs in with the phone, creating its account on first use with the first-run profile
     * already done, and returns the server's account.
     */
    public static State.User signIn(StubServer server, String phone) {
        // The state keeps the password, so an existing account signs in whatever it was created
        // with.
        State.User u = server.state.byPhone(phone);
        if (u == null) {
            // The first login creates the account; is_new is cleared afterwards so the app skips
            // the first-run profile.
            login(phone, PASSWORD);
            u = server.state.byPhone(phone);
            u.profile.put("is_new", 0);
        }
        // This logs in again so the stored token is the current one.
        store(login(phone, u.password));
        return u;
    }

    /**
     * The login is written to both preference stores, since the app reads the token and uid from
     * one and the login flag from the other.
     */
    public static void store(LoginInfo info) {
        PreferencesUtil.getInstance().setLoginfo(info);
        PreferenceManager.getInstance().setUserToken(info.getToken());
        PreferenceManager.getInstance().setUserId(info.getUid() + "");
    }

    private static LoginInfo login(String phone, String password) {
        try {
            BaseModel<LoginInfo> reply = HttpManager.getInstance().login(phone, password).execute().body();
            // A null body or a refusal fails the test at once.
            if (reply == null || !reply.isSuccess()) throw new AssertionError("login refused for " + phone);
            return reply.getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
