package com.selriro.ewallet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.SQLite;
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
        for (int i = 0; i < 100 && SQLite.select().from(ConfigurationStore.class).querySingle().getSicret() == null; i++) {
            idle();
        }
        idle();

        AppSettings reread = new AppSettings(RuntimeEnvironment.getApplication());
        assertEquals("ar", reread.getLanguage2());
        assertTrue(reread.isTouchIdEnabled());
        assertEquals("bearer-token", reread.getUserAuthToken());
        assertNotEquals("Priya#2024", SQLite.select().from(ConfigurationStore.class).querySingle().getSicret());
        AtomicReference<String> secret = new AtomicReference<>();
        reread.decryptSecret(secret::set);
        for (int i = 0; i < 100 && secret.get() == null; i++) {
            idle();
        }
        assertEquals("Priya#2024", secret.get());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
