/*
 * Timber tree that forwards only ERROR-level logs to Crashlytics as non-fatal exceptions. A log
 * with no Throwable is wrapped in a new Exception that carries the message.
 */
package com.selriro.ewallet.global.crash;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (t == null) {
            Crashlytics.logException(new Exception(message));
        } else {
            Crashlytics.logException(t);
        }
    }

    @Override
    protected boolean isLoggable(String tag, int level) {
        // Timber checks this before calling log, so the debug calls made elsewhere, such as in the
        // news loader, never reach Crashlytics.
        return level == Log.ERROR;
    }

}
