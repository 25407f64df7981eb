// Stand-in for MobSDK (com.mob.sdk:MobSDK, not served here): the share SDK needs no setup here.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Empty, unlike MobSDK's setup.
     */
    public static void init(Context context) {
    }
}
