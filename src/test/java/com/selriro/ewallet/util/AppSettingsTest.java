/*
 * Writes the language, the fingerprint flag, the secret and the token through one AppSettings and
 * waits for the secret to reach the ConfigurationStore row. It then checks that a fresh
 * AppSettings reads the values back, that the stored secret differs from the plain one, and that
 * decryptSecret restores the plain one.
 */
package com.selriro.ewallet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.model.data.ConfigurationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void savedSettingsAreReadBackByANewInstance() throws Exception {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setLanguage("ar");
        settings.setTouchIdEnabled(true);
        settings.setSecret("Priya#2024");
        settings.setUserAuthToken("bearer-token");
        // The secret is stored asynchronously; polling the row and then idling keeps the second
        // instance from reading before the write lands.
        Screens.until(() -> SQLite.select().from(ConfigurationStore.class).querySingle().getSicret() != null);
        Screens.idle();

        AppSettings reread = new AppSettings(RuntimeEnvironment.getApplication());
        assertEquals("ar", reread.getLanguage());
        assertTrue(reread.isTouchIdEnabled());
        assertEquals("bearer-token", reread.getUserAuthToken());
        assertNotEquals("Priya#2024", SQLite.select().from(ConfigurationStore.class).querySingle().getSicret());
        AtomicReference<String> secret = new AtomicReference<>();
        // decryptSecret answers through a callback, possibly later, hence the poll below.
        reread.decryptSecret(secret::set);
        Screens.until(() -> secret.get() != null);
        assertEquals("Priya#2024", secret.get());
    }
}
