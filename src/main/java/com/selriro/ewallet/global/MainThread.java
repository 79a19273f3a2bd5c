/*
 * Runs a Runnable on the Android main thread after a delay, through one shared Handler bound to
 * the main Looper.
 */
package com.selriro.ewallet.global;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

}
