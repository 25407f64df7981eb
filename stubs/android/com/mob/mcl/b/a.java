// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// the SDK's background executor.
package com.mob.mcl.b;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static final Executor e = Executors.newSingleThreadExecutor();
}
