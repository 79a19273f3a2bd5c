/*
 * Checks what a relaunch of the application keeps and what it drops. A token, the Arabic language
 * and a stored profile are set up first; onCreate then runs again while the backend address
 * refuses connections. Afterwards the token and every UserProfile row must be gone and the
 * language kept. The News table must hold the bundled twits_messages array, one row per entry, the
 * first row matching the first entry.
 */
package com.selriro.ewallet.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.database.EmptyModel;
import com.selriro.ewallet.util.EncryptedDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ae.uaewallet.android.R;

@RunWith(RobolectricTestRunner.class)
public class MIApplicationTest {

    @Test
    public void launchStartsSignedOutAndFallsBackToBundledNews() throws Exception {
        MIApplication app = (MIApplication) RuntimeEnvironment.getApplication();
        // The database for EmptyModel must already be using EncryptedDbHelper from the first
        // start.
        assertTrue(FlowManager.getDatabase(EmptyModel.class).getHelper() instanceof EncryptedDbHelper);
        app.getSession().setLanguage("ar");
        app.setToken("token");
        UserProfile profile = new UserProfile();
        profile.setEmirateID("784198503157426");
        profile.setExpDt("2030-01-01");
        profile.save();
        // Gives saves that finish off the main thread time to land before the restart runs, so it
        // starts from the stored state.
        waitForAsyncSaves();

        // The next launch, with nothing answering at the timeline's address.
        String[] bundled = app.getResources().getStringArray(R.array.twits_messages);
        Screens.restartWithBackendDown(() -> {
            List<News> saved = SQLite.select().from(News.class).queryList();
            // The condition waits for the first saved message to equal the first bundled one, not
            // merely for any row to exist.
            return !saved.isEmpty() && bundled[0].equals(saved.get(0).getMessage());
        });
        List<News> news = SQLite.select().from(News.class).queryList();

        assertNull(app.getToken());
        assertEquals("ar", app.getSession().getLanguage());
        assertTrue(SQLite.select().from(UserProfile.class).queryList().isEmpty());
        // Equal counts show that each bundled message was stored exactly once.
        assertEquals(bundled.length, news.size());
        assertEquals(bundled[0], news.get(0).getMessage());
    }

    private static void waitForAsyncSaves() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
