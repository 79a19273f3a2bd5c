/*
 * Treats the device as rooted when its build tags contain test-keys or when an su binary exists at
 * any of several common paths; canStart simply returns the negation of that result.
 */
package com.selriro.ewallet.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * The splash's silent gate: the app does not start on a rooted device.
 */
public class StartupChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    /** The context is not needed for these checks; the splash hands it in. */
    public StartupChecker(Context context) {
    }

    public boolean canStart() {
        return !isRooted();
    }

    private boolean isRooted() {
        // Release builds are signed with release keys; test-keys marks a custom or rooted image.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // One existing path is enough; File.exists returns false rather than throwing when a path
        // is absent.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
