// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// the SDK log.
package com.mob.mcl.d;

import android.util.Log;

public class b {

    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void a(String message) {
        Log.d("MobMCL", message);
    }
}
