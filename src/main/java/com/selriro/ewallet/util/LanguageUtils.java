/*
 * Reads the language from the application session and falls back to English when that lookup
 * throws.
 */
package com.selriro.ewallet.util;

import com.selriro.ewallet.global.MIApplication;

import timber.log.Timber;

public class LanguageUtils {

    public static boolean isEnglish() {
        try {
            return "en".equals(currentLanguage());
        } catch (Exception e) {
            Timber.e(e);
        }
        // Reached only if the lookup throws; currentLanguage already catches its own errors.
        return true;
    }

    public static String currentLanguage() {
        try {
            return MIApplication.getInstance().getSession().getLanguage();
        } catch (Exception e) {
            Timber.e(e);
        }
        return "en";
    }
}
