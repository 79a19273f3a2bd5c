/*
 * Returns a context whose resources use a chosen language. wrap sets the default locale and
 * updates the configuration with the setter suited to the API level. Then, depending on the API
 * level, it either derives a new context from that configuration or updates the resources in
 * place.
 */
package com.selriro.ewallet.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();

        // An empty language leaves the context untouched, though it is still wrapped.
        if (!language.equals("")) {
            Locale locale = new Locale(language);
            // Also changes the process-wide default locale, which AppSettings.getLanguage reads.
            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setConfigLocaleApi24(config, locale);
            } else {
                setConfigLocale(config, locale);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Taking the layout direction from the locale makes "ar" lay out right to left.
                config.setLayoutDirection(locale);
                context = context.createConfigurationContext(config);
            } else {
                // Before API 17 there is no configuration context, so the shared resources are
                // updated in place.
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            }
        }


        return new LocaleContextWrapper(context);
    }

    public static void setConfigLocale(Configuration config, Locale locale) {
        //noinspection deprecation
        config.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setConfigLocaleApi24(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
