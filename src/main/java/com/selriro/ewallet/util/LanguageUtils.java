package com.selriro.ewallet.util;

import com.selriro.ewallet.global.MIApplication;

import h.a.a_2;

public class LanguageUtils {

    /**
     * Any failure while reading the language counts as English.
     */
    public static boolean isEnglish() {
        try {
            return "en".equals(currentLanguage());
        } catch (Exception e) {
            a_2.a(e);
        }
        return true;
    }

    public static String currentLanguage() {
        try {
            return MIApplication.getInstance().getSession().getLanguage();
        } catch (Exception e) {
            a_2.a(e);
        }
        // Falls back to en when the session or its language cannot be read.
        return "en";
    }
}
