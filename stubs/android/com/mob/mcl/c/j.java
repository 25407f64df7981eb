// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// tells the listener, off the socket thread, that the connection closed after a failure.
package com.mob.mcl.c;

public class j implements Runnable {

    private final i listener;

    public j(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b();
    }
}
