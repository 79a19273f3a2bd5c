/*
 * Helpers that run the app under Robolectric the way a user and the system would. They resolve the
 * launcher activity and build each activity that another one started, taken from the starter
 * shadow's next started intent. They hand results back and run the paused main looper while
 * network and database work finishes on other threads. A click only takes effect once idle, wait
 * or until runs the looper, so every step is followed by one of them. The backend address lives in
 * the ewallet.api.url property; withBackendDown swaps it and resets RetrofitClient's static
 * retrofit field around the steps.
 */
package com.selriro.ewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.RetrofitClient;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.loginization.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import ae.uaewallet.android.R;

/**
 * Drives the app as a person would under Robolectric: starts it from its launcher, follows the
 * activities it starts, waits for its background work, and reads what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity as the launcher would. */
    public static Activity launch() throws ClassNotFoundException {
        // The query is built as a launcher builds it, limited to this app's package so that only
        // its own MAIN and LAUNCHER entries resolve.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher entry is expected; none or several fails here instead of picking
        // one silently.
        assertEquals(1, launchers.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        // setup drives create, start, postCreate, resume and visible, so the returned activity is
        // already resumed and shown.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** A first start: launcher, splash, intro (that language button, the terms accepted), home. */
    public static Activity home(int languageButton) throws ClassNotFoundException {
        return homeController(languageButton).get();
    }

    /** As home, with the controller that lets a test pause and resume home. */
    public static ActivityController<? extends Activity> homeController(int languageButton) throws ClassNotFoundException {
        Activity splash = launch();
        // Five seconds of looper time run the splash's delayed posts and animations, so the
        // activity it starts is recorded before next reads it.
        wait(Duration.ofSeconds(5));
        Activity intro = next(splash);
        intro.findViewById(languageButton).performClick();
        // The language click is idled before the terms box is checked, so whatever that click
        // posted runs first.
        idle();
        ((CheckBox) intro.findViewById(R.id.ch_box_terms)).setChecked(true);
        intro.findViewById(R.id.btn_confirm).performClick();
        // Kept as a controller so callers can later pause, stop, restart or resume home.
        ActivityController<? extends Activity> home = nextController(intro);
        wait(Duration.ofSeconds(5));
        return home;
    }

    /** On the login screen home has just asked for: signs in and hands the result back. */
    public static void signIn(Activity home, String user, String password) throws ClassNotFoundException {
        Activity login = next(home);
        assertTrue(login instanceof LoginActivity);
        login(login, user, password);
        // Login finishes only after its request returns on another thread, so this polls instead
        // of idling once.
        until(login::isFinishing);
        finished(login, home);
        // Home then shows the signed-in card.
        until(() -> home.findViewById(R.id.btn_order_travel) != null);
    }

    /** Types the user name and password on the login screen and taps Log in. */
    public static void login(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_email)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
    }

    /** Opens the activity that from started last, as the system would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        return nextController(from).get();
    }

    public static ActivityController<? extends Activity> nextController(Activity from) throws ClassNotFoundException {
        // Reading the next started intent takes it off the shadow's queue, so each start can be
        // opened once; a second call for the same start fails the assertion below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started by " + from, intent != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent).setup();
        idle();
        return activity;
    }

    /** Lets the main looper run what is due, after background threads have had a moment. */
    public static void idle() {
        try {
            // The short sleep gives background threads time to post their callbacks to the main
            // looper before it runs.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than lost, so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        // idle runs only tasks due at the current clock; delayed posts need wait to move the clock
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running what falls due (animations, delayed posts). */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Hands the result of the finished activity to the one that started it, as the system would. */
    public static void finished(Activity from, Activity to) {
        assertTrue(from + " has not finished", from.isFinishing());
        // The finished activity's own intent, result code and result data go to the starter's
        // onActivityResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Starts the app again with nothing answering at the backend's address, until the condition holds. */
    public static void restartWithBackendDown(BooleanSupplier condition) throws Exception {
        withBackendDown(() -> {
            // onCreate runs again on the existing application instance, so its start-up work
            // repeats against the unreachable address.
            MIApplication.getInstance().onCreate();
            until(condition);
        });
    }

    /** Steps of a test, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps with nothing answering at the backend's address. The API client is built
     * again for that address, and again for the backend afterwards.
     */
    public static void withBackendDown(Steps steps) throws Exception {
        String backend = System.getProperty("ewallet.api.url");
        // Binding port 0 takes a free port; closing the socket at once leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ewallet.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // The static field is set to null both here and in finally, and the address is restored
        // even when the steps throw.
        ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", null);
        try {
            steps.run();
        } finally {
            System.setProperty("ewallet.api.url", backend);
            ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofit", null);
        }
    }

    /** How many of the activity's message dialogs show the text. */
    public static int dialogsSaying(Activity activity, String text) {
        int count = 0;
        // Only the framework fragment manager is scanned, so dialogs added through a support
        // manager are not counted.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof ResponseDialogFragment
                    && fragment.getArguments().getStringArrayList("ARG_MESSAGE_LIST").contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** Idles until the condition holds (network and database work run on other threads). */
    public static void until(BooleanSupplier condition) {
        // At most 200 rounds, each about a 50 ms sleep plus an idle, which is roughly ten seconds
        // of real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        // Checked once more, so a condition that turns true on the last round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The texts that the activity shows, its dialogs' windows included. */
    public static List<String> texts(Activity activity) {
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Dialogs have windows of their own.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** The texts shown under a view, e.g. a dialog window's decor view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /** Saves the screen as target/NAME.png and prints its texts; for looking at a run. */
    public static List<String> show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist there.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = texts(activity);
        System.out.println(png + ": " + texts);
        return texts;
    }

    /** The last code the backend stand-in "sent" to that mobile number. */
    public static String sentCode(String mobile) throws IOException {
        // The path is appended straight after the base URL, which has to end with a slash, as the
        // address set in withBackendDown does; the number is not URL-encoded.
        URL url = new URL(System.getProperty("ewallet.api.url") + "stub/otp?mobile=" + mobile);
        try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body a single token; an empty body makes next throw
            // NoSuchElementException.
            return scanner.useDelimiter("\\A").next().trim();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks every ancestor, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and the depth-first walk keeps texts in the hierarchy's order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
