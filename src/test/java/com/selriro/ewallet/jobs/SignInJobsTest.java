/*
 * End-to-end sign-in tests run from home as a pre-registered user, priya.nair. They cover password
 * and Dubai ID sign-in, Touch ID with a stored login, and forgotten user name or password.
 * `signInScreen` and `trouble` open screens from the one before. `signInAndReturn` waits for the
 * login screen to finish and home to greet the user. `confirm` waits for a dialog's text and
 * closes it. Tests that change the shared account's password restore it through `restorePassword`,
 * which talks HTTP directly to the backend, so later tests still sign in with `PASSWORD`.
 */
package com.selriro.ewallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.global.UserCache;
import com.selriro.ewallet.model.data.ConfigurationStore;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;
import com.selriro.ewallet.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import ae.uaewallet.android.R;

/**
 * Issue 7: signing in (user name, Dubai ID, Touch ID) and the trouble-signing-in flows, run from
 * the launcher as the backend stand-in's pre-registered priya.nair.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobsTest {

    /**
     * These four values must match the account the backend already holds. `MOBILE` is where reset
     * codes are sent, and `EID` is what the stored profile must show.
     */
    private static final String USER = "priya.nair";
    private static final String PASSWORD = "Priya#2024";
    private static final String EID = "784199007224811";
    private static final String MOBILE = "0524455667";

    private static Activity signInScreen(Activity home) throws Exception {
        home.findViewById(R.id.btn_sign_in).performClick();
        return Screens.next(home);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Signs in, and checks home greets Priya once the sign-in screen has closed. */
    private static void signInAndReturn(Activity login, String password, Activity home) {
        // A null password skips typing, for the Touch ID path where the finger alone signs in.
        if (password != null) Screens.login(login, USER, password);
        Screens.until(login::isFinishing);
        Screens.finished(login, home);
        TextView title = home.findViewById(R.id.tv_home_toolbar_title);
        // The greeting appears asynchronously once the profile is loaded, so it is polled instead
        // of read once.
        Screens.until(() -> title.getText().toString().equals("Hello, Priya"));
    }

    private static void typeEid(Activity activity, String eid) {
        ((EmiratesIdView) activity.findViewById(R.id.reset_emirate_id)).setCardNumber(eid);
    }

    /** The view with that id on the step shown on top (each step is added over the last). */
    private static View onTop(Activity activity, int id) {
        ViewGroup container = activity.findViewById(R.id.fl_container);
        // Steps are stacked in the container, so the last child is the one on screen. Earlier
        // steps can hold views with the same id.
        return container.getChildAt(container.getChildCount() - 1).findViewById(id);
    }

    /** Waits for a dialog showing the text, then closes it with its OK button. */
    private static void confirm(Activity activity, String text) {
        Screens.until(() -> Screens.texts(activity).contains(text));
        // Assumes the latest dialog is the one just shown and that it has an OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.idle();
    }

    /** Opens "trouble signing in" and picks the button given. */
    private static Activity trouble(Activity login, int choice) throws Exception {
        return troubleController(login, choice).get();
    }

    /** As trouble, with the controller that lets a test recreate the screen. */
    private static ActivityController<? extends Activity> troubleController(Activity login, int choice) throws Exception {
        // The link opens a chooser dialog; the choice id, `btn_password` or `btn_username`, picks
        // which screen follows.
        login.findViewById(R.id.tv_trouble_signing_in).performClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // Returns the controller instead of the activity, so a test can recreate the screen as on
        // rotation.
        return Screens.nextController(login);
    }

    @Test
    public void signInWithUserNameAndPassword() throws Exception {
        Activity home = Screens.home(R.id.button_lang_english);
        signInAndReturn(signInScreen(home), PASSWORD, home);
        // Sign-in must leave a token, a stored profile with the account's EID, filled lookup
        // caches, an unlocked drawer and the full name in the drawer.
        assertNotNull(MIApplication.getInstance().getToken());
        assertEquals(EID, SQLite.select().from(UserProfile.class).querySingle().getEmirateID());
        assertFalse(UserCache.getInstance().getVisaTypes().isEmpty());
        assertFalse(UserCache.getInstance().getNationalities().isEmpty());
        assertFalse(((HomeActivity) home).drawerLocked);
        assertEquals("Priya Ramesh Nair", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void signInOnTheDubaiIdTab() throws Exception {
        Activity home = Screens.home(R.id.button_lang_english);
        Activity login = signInScreen(home);
        ((ViewGroup) ((ViewGroup) login.findViewById(R.id.tabs_profile)).getChildAt(0)).getChildAt(1).performClick();
        Screens.idle();
        assertFalse(login.findViewById(R.id.tv_trouble_signing_in).isShown());
        signInAndReturn(login, PASSWORD, home);
    }

    @Test
    public void anEmptyFieldSendsNothingAndAWrongPasswordIsRefused() throws Exception {
        Activity login = signInScreen(Screens.home(R.id.button_lang_english));
        Screens.login(login, USER, "");
        // An empty password must not start the request, so the progress view stays hidden.
        assertFalse(login.findViewById(R.id.progress_processing).isShown());
        Screens.login(login, USER, "Priya#2023");
        confirm(login, login.getString(R.string.login_retrieval_error));
        assertFalse(login.isFinishing());
        // After a refused password the screen stays open and no token is kept.
        assertNull(MIApplication.getInstance().getToken());
    }

    @Test
    public void touchIdSignsInWithTheStoredLoginNextTime() throws Exception {
        // The fingerprint service reports hardware with one enrolled finger, which enables the
        // Touch ID switch.
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity home = Screens.home(R.id.button_lang_english);
        Activity login = signInScreen(home);
        login.findViewById(R.id.sw_touch_id).performClick();
        signInAndReturn(login, PASSWORD, home);
        // The stored login is written after sign-in, so the test waits for the secret before
        // reading it.
        Screens.until(() -> SQLite.select().from(ConfigurationStore.class).querySingle().getSicret() != null);
        ConfigurationStore stored = SQLite.select().from(ConfigurationStore.class).querySingle();
        assertEquals(USER, stored.getLogin());
        // The secret is stored in a form other than the plain password.
        assertNotEquals(PASSWORD, stored.getSicret());

        // Log out from the drawer; the next sign-in screen asks for a finger.
        home.findViewById(R.id.iv_menu).performClick();
        // The drawer is given a second to open before its logout row is clicked.
        Screens.wait(Duration.ofSeconds(1));
        home.findViewById(R.id.ll_logout).performClick();
        home = Screens.next(home);
        login = signInScreen(home);
        // `login` is reassigned, so this effectively final copy is what the lambda can capture.
        Activity shown = login;
        Screens.until(() -> Screens.texts(shown).contains(shown.getString(R.string.text_fingerprint_hint)));
        // A failed scan shows the error dialog first, and the sign-in screen stays for a second
        // scan.
        fingerprints.authenticationFails();
        confirm(login, login.getString(R.string.error_fingerprint_recognition));
        fingerprints.authenticationSucceeds();
        signInAndReturn(login, null, home);
    }

    @Test
    public void withoutFingerprintHardwareTheSwitchSaysSo() throws Exception {
        Activity login = signInScreen(Screens.home(R.id.button_lang_english));
        View touchId = login.findViewById(R.id.sw_touch_id);
        assertFalse(touchId.isEnabled());
        assertEquals(login.getString(R.string.fp_disabled_info), touchId.getContentDescription());
    }

    @Test
    public void resetThePasswordWithTheCodeSentToTheMobile() throws Exception {
        Activity home = Screens.home(R.id.button_lang_english);
        Activity login = signInScreen(home);
        // The reset changes the shared account's password, so the `finally` below always puts the
        // original back.
        ActivityController<? extends Activity> controller = troubleController(login, R.id.btn_password);
        try {
            Activity first = controller.get();
            type(first, R.id.edt_user_name, USER);
            typeEid(first, EID);
            first.findViewById(R.id.btn_submit).performClick();
            // The request-submitted step is added asynchronously; its proceed button appearing
            // marks the server's reply.
            Screens.until(() -> first.findViewById(R.id.btn_proceed) != null);
            // Turned while the request-submitted step shows: that step and its token stay.
            Activity forgot = controller.recreate().get();
            onTop(forgot, R.id.btn_proceed).performClick();
            Screens.idle();
            type(forgot, R.id.edt_activation_code, Screens.sentCode(MOBILE));
            type(forgot, R.id.edt_new_password, "Nair#2025");
            // "Nair#2052" differs from the new password, so the app must refuse before sending
            // anything.
            type(forgot, R.id.edt_password_confirm, "Nair#2052");
            onTop(forgot, R.id.btn_submit).performClick();
            confirm(forgot, forgot.getString(R.string.error_passwords_do_not_match));
            type(forgot, R.id.edt_password_confirm, "Nair#2025");
            onTop(forgot, R.id.btn_submit).performClick();
            Screens.until(forgot::isFinishing);
            // The reset screen finishes back to the login screen, which then shows the success
            // dialog.
            Screens.finished(forgot, login);
            confirm(login, login.getString(R.string.password_reset_success));
            signInAndReturn(login, "Nair#2025", home);
        } finally {
            restorePassword();
        }
    }

    @Test
    public void resetThePasswordOfAnUnknownUser() throws Exception {
        Activity forgot = trouble(signInScreen(Screens.home(R.id.button_lang_english)), R.id.btn_password);
        type(forgot, R.id.edt_user_name, "nobody");
        typeEid(forgot, EID);
        forgot.findViewById(R.id.btn_submit).performClick();
        // The app words the server's "Invalid arguments for password reset." itself.
        confirm(forgot, forgot.getString(R.string.ar_reset_pass_error_message));
    }

    @Test
    public void forgottenUserNameForAnEmiratesIdOnRecordOrNot() throws Exception {
        Activity forgot = trouble(signInScreen(Screens.home(R.id.button_lang_english)), R.id.btn_username);
        typeEid(forgot, EID);
        forgot.findViewById(R.id.btn_submit).performClick();
        confirm(forgot, forgot.getString(R.string.forgot_username_success));
        typeEid(forgot, "784000000000001");
        forgot.findViewById(R.id.btn_submit).performClick();
        // For an ID not on record, the server's own message is shown as it is.
        confirm(forgot, "No person has this Emirates ID.");
    }

    @Test
    public void withTheBackendDownEachTroubleStepSaysSo() throws Exception {
        Activity login = signInScreen(Screens.home(R.id.button_lang_english));
        Activity forgot = trouble(login, R.id.btn_password);
        type(forgot, R.id.edt_user_name, USER);
        typeEid(forgot, EID);
        forgot.findViewById(R.id.btn_submit).performClick();
        // The reset token is obtained while the backend still answers, so the later step has
        // something to submit.
        Screens.until(() -> forgot.findViewById(R.id.btn_proceed) != null);
        // Inside this block each of the three trouble requests must end in the `network_problem`
        // dialog.
        Screens.withBackendDown(() -> {
            forgot.findViewById(R.id.btn_proceed).performClick();
            Screens.idle();
            // The code value never reaches a check, since the request itself fails.
            type(forgot, R.id.edt_activation_code, "123456");
            type(forgot, R.id.edt_new_password, "Nair#2025");
            type(forgot, R.id.edt_password_confirm, "Nair#2025");
            onTop(forgot, R.id.btn_submit).performClick();
            confirm(forgot, forgot.getString(R.string.network_problem));

            // Reopened from the same login screen, which is still under the reset screens.
            Activity again = trouble(login, R.id.btn_password);
            type(again, R.id.edt_user_name, USER);
            typeEid(again, EID);
            again.findViewById(R.id.btn_submit).performClick();
            confirm(again, again.getString(R.string.network_problem));

            Activity username = trouble(login, R.id.btn_username);
            typeEid(username, EID);
            username.findViewById(R.id.btn_submit).performClick();
            confirm(username, username.getString(R.string.network_problem));
        });
    }

    /** Gives priya.nair her password back through the stand-in's reset, for the other tests. */
    private static void restorePassword() throws IOException {
        // The body from renewstart is spliced in unquoted as `otpToken` below, so it must already
        // be a JSON value.
        String token = post("password/renewstart", "{\"username\":\"" + USER + "\",\"emiratesId\":\"" + EID + "\"}");
        post("password/renewcomplete", "{\"newPassword\":\"" + PASSWORD + "\",\"otpCode\":\""
                + Screens.sentCode(MOBILE) + "\",\"otpToken\":" + token + "}");
    }

    private static String post(String path, String json) throws IOException {
        // The base address comes from the `ewallet.api.url` system property and must end with a
        // slash, as the path is appended directly.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("ewallet.api.url") + "v1/UChannel/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("apikey", "test");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            // The `\A` delimiter makes the whole body one token. An empty body makes `next` throw.
            return in.useDelimiter("\\A").next();
        }
    }
}
