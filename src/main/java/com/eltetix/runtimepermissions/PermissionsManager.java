/*
 * Checks runtime permissions through ContextCompat, using one shared instance.
 */
package com.eltetix.runtimepermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted instead of throwing.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted. An empty array yields true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
