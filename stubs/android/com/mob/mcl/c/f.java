// Stand-in for MobSDK internals (com.mob.sdk:MobSDK, not served here) that the first-commit
// long-connection classes com.mob.mcl.c.a and h use:
// the connection listener type.
package com.mob.mcl.c;

public interface f {
}
