// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// a pending request; a sets b to the reply and counts a down.
package com.mob.mcl.c;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class e {
    final CountDownLatch a = new CountDownLatch(1);
    final AtomicReference<g> b = new AtomicReference<>();
}
