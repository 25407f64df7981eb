// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// connection events: opened, message (type >= 9001) pushed, failed, and closed after a failure.
package com.mob.mcl.c;

public interface i extends f {
    void a(a connection);

    void a(a connection, g message);

    void a(a connection, Throwable t);

    void b();
}
