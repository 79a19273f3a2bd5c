/*
 * Base for runtime permission checks: subclasses implement checkAndRequest, and isGranted reads
 * the arrays passed back with a permission result.
 */
package com.selriro.ewallet.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Abstract class for manage permissions
 */
public abstract class PermissionRequest {

    protected Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public abstract boolean checkAndRequest();

    public boolean isGranted(String[] permissions, int[] grantResults) {

        // Starts false for an empty permissions array, which Android passes when a request is
        // interrupted, and any non-granted result then clears it; for example, results GRANTED and
        // DENIED give false.
        boolean allSuccess = permissions.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allSuccess = false;
            }
        }
        return allSuccess;
    }

}
