/*
 * Start-up tests from the launcher: the first run through language choice and terms to a
 * signed-out home, the news timeline and its fallback, and three start-up gates. The gates are a
 * refused build tag, a database file that will not open and network loss. `splash` launches and
 * waits out the splash screen, and `home` does the same for a user who has already seen the intro.
 * Tests that change process-wide state (`Build.TAGS`, `MIApplication`'s database flag) reset it in
 * `finally`, because later tests run in the same JVM.
 */
package com.selriro.ewallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.model.database.EmptyModel;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import ae.uaewallet.android.R;

/**
 * Issue 6, from the launcher with the backend stand-in running: the first start through the intro
 * and terms to home, the news, and the start-up gates. StartTest covers launcher -> splash -> intro.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {

    @Test
    public void firstStartChoosesLanguageAcceptsTermsAndOpensHomeSignedOut() throws Exception {
        Activity splash = Screens.launch();
        // The splash logo must carry exactly one animation; the five-second wait then lets the
        // splash hand over to the intro.
        assertEquals(1, shadowOf((View) splash.findViewById(R.id.iv_splash_logo)).getAnimations().size());
        Screens.wait(Duration.ofSeconds(5));
        Activity intro = Screens.next(splash);
        String[] info = intro.getResources().getStringArray(R.array.info_items);
        // The intro pager and its dot indicator both have one entry per item in the `info_items`
        // array.
        assertEquals(info.length, ((ViewPager) intro.findViewById(R.id.vp_card_pager)).getAdapter().getCount());
        assertEquals(info.length, ((ViewGroup) intro.findViewById(R.id.circle_indicator)).getChildCount());
        List<String> texts = Screens.texts(intro);
        // The first card must show both the English and the Arabic text.
        assertTrue(texts.toString(), texts.contains(info[0])
                && texts.contains(intro.getResources().getStringArray(R.array.info_items_ar)[0]));

        intro.findViewById(R.id.button_lang_arabic).performClick();
        Screens.idle();
        intro.findViewById(R.id.btn_confirm).performClick();
        // Confirming before the terms box is ticked only shows a toast, and the screen stays.
        assertEquals(intro.getString(R.string.error_agreements), ShadowToast.getTextOfLatestToast());
        ((CheckBox) intro.findViewById(R.id.ch_box_terms)).setChecked(true);
        Screens.idle();
        intro.findViewById(R.id.btn_confirm).performClick();

        Activity home = Screens.next(intro);
        assertTrue(home.findViewById(R.id.iv_bar_grey).isShown());
        Screens.wait(Duration.ofSeconds(2));
        texts = Screens.texts(home);
        // With Arabic chosen, home greets in Arabic and shows the author and both sign-in and join
        // buttons, since no one is signed in.
        assertTrue(texts.toString(), texts.contains("مرحباً، ")
                && texts.contains(home.getString(R.string.author_tweeter))
                && home.findViewById(R.id.btn_sign_in).isShown() && home.findViewById(R.id.btn_join_now).isShown());
        assertEquals("1.0", ((TextView) home.findViewById(R.id.tv_build_number)).getText().toString());

        // The next start reads the stored settings afresh: the language is kept and the intro skipped.
        AppSettings settings = new AppSettings(home);
        assertEquals("ar", settings.getLanguage());
        // Two `next` calls from a fresh splash reach `HomeActivity` directly, so the intro is not
        // shown again.
        assertTrue(Screens.next(Screens.next(splash())) instanceof HomeActivity);
    }

    @Test
    public void newsShowsTheTimelineOpensLinksAndFallsBackWhenTheServerIsDown() throws Exception {
        // News is fetched at start and saved; five rows mark the fetch as done.
        Screens.until(() -> SQLite.select().from(News.class).queryList().size() == 5);
        News first = SQLite.select().from(News.class).queryList().get(0);
        assertEquals("Smart gates now read the digital Emirates ID at all terminals. Details: ", first.getMessage());
        assertEquals("https://t.co/Gt5xQ2mLpa", first.getTweetUrl());

        Activity home = home();
        List<String> texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.contains(first.getMessage()) && texts.contains(home.getString(R.string.author_tweeter))
                && texts.contains(home.getString(R.string.author_ar_tweeter)) && texts.contains(first.getDisplayUrl()));
        home.findViewById(R.id.tv_url).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The opened link is the expanded article address, not the short URL kept in the row.
        assertEquals("https://news.example.ae/smart-gates-digital-id", browser.getDataString());

        // The next start, with nothing answering at the timeline's address.
        String fallback = home.getResources().getStringArray(R.array.twits_messages)[0];
        // Restarts with nothing answering and waits until the first saved message is the first
        // item in the app's `twits_messages` array.
        Screens.restartWithBackendDown(() -> fallback.equals(SQLite.select().from(News.class).queryList().get(0).getMessage()));
        assertTrue(Screens.texts(home()).contains(fallback));
    }

    @Test
    public void refusedStartCloses() throws Exception {
        String tags = Build.TAGS;
        // "test-keys" is set so the start is refused; the original value is put back in `finally`.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        try {
            Activity splash = splash();
            assertTrue(splash.isFinishing());
            // A refused start finishes the splash without starting any activity.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
        }
    }

    @Test
    public void databaseThatWillNotOpenAsksForAnUpdateAndClearsTheData() throws Exception {
        // This start's news are saved first; the next start then finds a file that will not open.
        Screens.until(() -> SQLite.select().from(News.class).queryList().size() == 5);
        MIApplication app = MIApplication.getInstance();
        File db = app.getDatabasePath(FlowManager.getDatabase(EmptyModel.class).getDatabaseFileName());
        // The database file and its side files are removed first, so no journal can restore it.
        for (String suffix : new String[]{"", "-wal", "-shm", "-journal"}) {
            new File(db.getPath() + suffix).delete();
        }
        try (FileOutputStream out = new FileOutputStream(db)) {
            // The file is replaced by 4096 bytes that are not a database.
            out.write(new byte[4096]);
        }
        // `onCreate` is run again, so the application sees the bad file now.
        app.onCreate();
        try {
            Activity splash = splash();
            DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("UPDATE_DIALOG");
            assertEquals(splash.getString(R.string.update_dialog_message), message(dialog));
            dialog.getView().findViewById(R.id.btn_ok).performClick();
            Screens.idle();
            // OK on the update dialog clears the app's user data.
            assertTrue(shadowOf(splash.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
        } finally {
            // `databaseError` is static, so it is cleared for later tests.
            ReflectionHelpers.setStaticField(MIApplication.class, "databaseError", false);
        }
    }

    @Test
    public void losingTheNetworkOnHomeWarnsOncePerOutage() throws Exception {
        Activity home = home();
        network(home, false);
        network(home, false);
        // A second disconnect during the same outage adds no dialog.
        assertEquals(1, networkDialogs(home));
        network(home, true);
        network(home, false);
        // Reconnecting ends the outage, so the next loss warns again: 2 in all.
        assertEquals(2, networkDialogs(home));
    }

    private static Activity splash() throws Exception {
        Activity splash = Screens.launch();
        Screens.wait(Duration.ofSeconds(5));
        return splash;
    }

    /** A returning user's start: the intro was accepted before. */
    private static Activity home() throws Exception {
        // Marking the intro as shown makes the start go through two screens to home.
        MIApplication.getInstance().getSession().markIntroShown();
        Activity home = Screens.next(Screens.next(splash()));
        Screens.wait(Duration.ofSeconds(2));
        return home;
    }

    private static String message(DialogFragment dialog) {
        // Only the first error line is read.
        return ((TextView) ((ViewGroup) dialog.getView().findViewById(R.id.ll_errors)).getChildAt(0)).getText().toString();
    }

    private static void network(Activity activity, boolean connected) {
        // The network state is Wi-Fi, and its availability and connected flags both follow
        // `connected`.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, connected, connected);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The app learns of the change only through this broadcast, so `setActiveNetworkInfo`
        // alone triggers nothing.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
    }

    private static int networkDialogs(Activity activity) {
        return Screens.dialogsSaying(activity, activity.getString(R.string.error_no_network));
    }
}
