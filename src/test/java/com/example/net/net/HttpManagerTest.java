/*
 * Checks HttpManager's two reply paths against a StubServer and against a closed port: callback
 * calls through HttpCallback, and Rx calls through HttpObserver. Reply and Observed only record
 * what they are handed; tests read those fields after waiting or blocking. A stale token must post
 * a ShouldLoginEvent on both paths, and the test counts these through its own EventBus
 * subscription.
 */
package com.example.net.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eltetix.AppTest;
import com.eltetix.Session;
import com.eltetix.server.State;
import com.example.net.bean.UserInfo;
import com.example.net.bean.event.ShouldLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest extends AppTest {

    /** What a callback was handed. */
    static class Reply<T> extends HttpCallback<T> {
        /**
         * Each field stays null or false until its callback runs, so a null code means onFail was
         * never called.
         */
        T data;
        Integer code;
        String msg;
        boolean finished;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    static class Observed extends HttpObserver<Object> {
        Integer code;
        String msg;

        @Override
        protected void onSuccess(Object response) {
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * Counted by onLogin once the test registers on EventBus; it starts at 0 for each test
     * instance.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(ShouldLoginEvent event) {
        loginEvents++;
    }

    private static void report(Observed observed) {
        // blockingSubscribe waits for the request to finish, so the observer's fields are already
        // set when this returns.
        HttpManager.getInstance().reportLocation(30.5, 114.3, "洪山区", "420111", "武汉", "027", "湖北", "")
                .blockingSubscribe(observed);
    }

    @Test
    public void aReplyReachesOnSuccessWithTheStoredData() {
        State.User me = Session.signIn(server, "13800000201");
        me.profile.put("nick_name", "阿星");
        Reply<UserInfo> reply = new Reply<>();
        HttpManager.getInstance().getUserInfo(me.uid).enqueue(reply);
        waitFor(() -> reply.finished);
        assertEquals("阿星", reply.data.getNick_name());
        assertNull(reply.code);
    }

    @Test
    public void aStaleTokenAsksForLoginOnBothPaths() {
        State.User me = Session.signIn(server, "13800000202");
        // Issuing a new token to the same user leaves the one the app signed in with stale.
        server.state.newToken(me);
        EventBus.getDefault().register(this);

        Reply<UserInfo> reply = new Reply<>();
        HttpManager.getInstance().getUserInfo(me.uid).enqueue(reply);
        waitFor(() -> reply.finished);
        // On the callback path the stale token does not reach onFail; it only posts the first
        // login event.
        assertNull(reply.code);
        assertEquals(1, loginEvents);

        Observed observed = new Observed();
        report(observed);
        // The observer path does reach onFail, with code 10026, and posts a second login event.
        assertEquals(10026, (int) observed.code);
        assertEquals(2, loginEvents);
    }

    @Test
    public void anUnreachableServerGivesTheAppsOwnMessages() throws Exception {
        Session.signIn(server, "13800000203");
        String base = System.getProperty("eltetix.baseUrl");
        int closedPort;
        // Binding port 0 yields a free port; once the socket is closed, nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("eltetix.baseUrl", "http://127.0.0.1:" + closedPort + "/napp/");
        try {
            httpOnThisServer();
            Reply<UserInfo> reply = new Reply<>();
            HttpManager.getInstance().getUserInfo("1").enqueue(reply);
            waitFor(() -> reply.finished);
            // The two paths report a refused connection with different messages of their own.
            assertEquals("连接异常", reply.msg);

            Observed observed = new Observed();
            report(observed);
            assertEquals("网络异常", observed.msg);
        } finally {
            // The base URL is restored even if an assert fails, so later tests use the stub server
            // again.
            System.setProperty("eltetix.baseUrl", base);
        }
    }
}
