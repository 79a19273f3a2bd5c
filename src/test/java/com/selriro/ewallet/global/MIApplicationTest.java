package com.selriro.ewallet.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.database.EmptyModel;
import com.selriro.ewallet.util.EncryptedDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import ae.uaewallet.android.R;

@RunWith(RobolectricTestRunner.class)
public class MIApplicationTest {

    @Test
    public void launchStartsSignedOutAndFallsBackToBundledNews() throws Exception {
        MIApplication app = (MIApplication) RuntimeEnvironment.getApplication();
        assertTrue(FlowManager.getDatabase(EmptyModel.class).getHelper() instanceof EncryptedDbHelper);
        app.getSession().setLanguage("ar");
        app.setToken("token");
        UserProfile profile = new UserProfile();
        profile.setEmirateID("784198503157426");
        profile.setExpDt("2030-01-01");
        profile.save();
        waitForAsyncSaves();

        // The next launch, with nothing answering at the timeline's address.
        String backend = System.getProperty("ewallet.api.url");
        List<News> news;
        try {
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("ewallet.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
            }
            app.onCreate();
            news = waitForNews(app.getResources().getStringArray(R.array.twits_messages)[0]);
        } finally {
            System.setProperty("ewallet.api.url", backend);
        }

        assertNull(app.getToken());
        assertEquals("ar", app.getSession().getLanguage2());
        assertTrue(SQLite.select().from(UserProfile.class).queryList().isEmpty());
        String[] bundled = app.getResources().getStringArray(R.array.twits_messages);
        assertEquals(bundled.length, news.size());
        assertEquals(bundled[0], news.get(0).getMessage());
    }

    @Test
    public void databaseThatWillNotOpenIsReportedInsteadOfEndingTheStart() throws Exception {
        MIApplication app = (MIApplication) RuntimeEnvironment.getApplication();
        File db = app.getDatabasePath(FlowManager.getDatabase(EmptyModel.class).getDatabaseFileName());
        for (String suffix : new String[]{"", "-wal", "-shm", "-journal"}) {
            new File(db.getPath() + suffix).delete();
        }
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write(new byte[4096]);
            out.write("not a database".getBytes());
        }

        app.onCreate();

        assertTrue(app.hasDatabaseError());
        // The flag outlives the application object; later tests in this JVM start clean.
        Field flag = MIApplication.class.getDeclaredField("databaseError");
        flag.setAccessible(true);
        flag.set(null, false);
    }

    private static void waitForAsyncSaves() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first launch's timeline may still be arriving: waits for the news that starts with first. */
    private static List<News> waitForNews(String first) throws InterruptedException {
        List<News> news = SQLite.select().from(News.class).queryList();
        for (int i = 0; i < 100 && (news.isEmpty() || !first.equals(news.get(0).getMessage())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            news = SQLite.select().from(News.class).queryList();
        }
        return news;
    }
}
