package com.selriro.ewallet.global.crash;

import android.util.Log;

public class CrashlyticsTree extends h.a.a_2.a_3 {

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        // Without a throwable the message is wrapped in a new Exception, so both branches pass a
        // Throwable on.
        if (t == null) {
            com.crashlytics.android.a_2.a(new Exception(message));
        } else {
            com.crashlytics.android.a_2.a(t);
        }
    }

    @Override
    protected boolean a(String tag, int level) {
        // Only Log.ERROR priority returns true.
        return level == Log.ERROR;
    }

}
