/*
 * Drives home after a full first start in English and a sign-in through home's card or avatar. It
 * covers the drawer's lock state and its menu rows, the profile screen with server data and
 * avatars from a picked or captured image, and settings that store the touch switch and Arabic.
 * Screens does the navigation. The private helpers open the drawer by forcing draws, tap rows by
 * their text, grant the asked permission, and check an avatar by the colour of its centre pixel.
 * Each test starts again from the launcher.
 */
package com.selriro.ewallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.AvatarTable;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.authentication.forgotPassword.ForgotPasswordActivity;
import com.selriro.ewallet.view.dialogs.ChooserDialog;
import com.selriro.ewallet.view.home.HomeActivity;
import com.selriro.ewallet.view.home.fragments.HomeFragment;
import com.selriro.ewallet.view.personalInformation.PersonalInformationSponsorsActivity;
import com.selriro.ewallet.view.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import ae.uaewallet.android.R;

/**
 * Issue 9: home signed in, its drawer, the profile and avatar, and settings with the language,
 * each run from the launcher and signed in as Priya through home's sign-in card or avatar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Only an avatar row carrying this Emirates ID counts in storedAvatar.
     */
    private static final String PRIYA_EMIRATES_ID = "784199007224811";

    @Test
    public void drawerOpensOnceSignedInAndLeadsToHomeProfileAboutHelpAndLogout() throws Exception {
        HomeActivity home = (HomeActivity) Screens.home(R.id.button_lang_english);
        DrawerLayout drawer = drawer(home);
        // menu taps and then reports, so each call toggles the drawer: signed out it stays shut,
        // and signed in the first call opens it and the next closes it.
        assertFalse("locked while signed out", menu(home, drawer));

        home.findViewById(R.id.btn_sign_in).performClick();
        Screens.signIn(home, "priya.nair", "Priya#2024");
        assertTrue(menu(home, drawer));
        List<String> texts = Screens.show("drawer-open", home);
        assertTrue(texts.toString(), texts.contains("Priya Ramesh Nair") && texts.contains("priya.nair@mail.example"));
        // This call closes the drawer, so each later section starts with one menu call to open it
        // again.
        assertFalse(menu(home, drawer));

        menu(home, drawer);
        tap(home, "Home");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        List<?> fragments = home.getSupportFragmentManager().getFragments();
        // The fragment added last is taken as the page the Home row put on screen.
        HomeFragment page = (HomeFragment) fragments.get(fragments.size() - 1);
        assertTrue(page.isResumed());
        assertEquals("Hello, Priya", ((TextView) page.getView().findViewById(R.id.tv_home_toolbar_title)).getText().toString());
        Screens.show("drawer-home", home);

        menu(home, drawer);
        tap(home, "Profile");
        // Only the started intent is checked; reading it takes it off the queue, so a later next
        // call will not see it.
        assertEquals(PersonalInformationSponsorsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        menu(home, drawer);
        tap(home, "About the UAE");
        // About and Help share this tag; the About dialog is closed and idled away, so the same
        // lookup later finds the one Help opened.
        DialogFragment about = (DialogFragment) home.getFragmentManager().findFragmentByTag("InfoBlurDialogFragment");
        assertTrue(about.getDialog().isShowing());
        about.getDialog().findViewById(R.id.iv_close).performClick();
        Screens.idle();

        menu(home, drawer);
        tap(home, "Help");
        DialogFragment help = (DialogFragment) home.getFragmentManager().findFragmentByTag("InfoBlurDialogFragment");
        assertEquals("Version 1.0", ((TextView) help.getDialog().findViewById(R.id.tv_version)).getText().toString());
        help.getDialog().findViewById(R.id.iv_close).performClick();
        Screens.idle();

        menu(home, drawer);
        home.findViewById(R.id.ll_logout).performClick();
        // Token and profile rows are checked right after the click, without idling, so logout must
        // clear them before the click returns.
        assertNull(MIApplication.getInstance().getToken());
        assertEquals(0, SQLite.select().from(UserProfile.class).queryList().size());
        // Logout starts a fresh home, so the new activity's own drawer is looked up below.
        HomeActivity signedOut = (HomeActivity) Screens.next(home);
        Screens.show("drawer-logged-out", signedOut);
        assertTrue(signedOut.findViewById(R.id.btn_sign_in).isShown());
        assertFalse(menu(signedOut, drawer(signedOut)));
    }

    @Test
    public void avatarSignsInFirstThenProfileShowsServerDataAndTakesGalleryAndCameraAvatars() throws Exception {
        // The controller lets home be paused and stopped while login and profile are in front, and
        // later restarted as the system would.
        ActivityController<? extends Activity> controller = Screens.homeController(R.id.button_lang_english);
        HomeActivity home = (HomeActivity) controller.get();
        home.findViewById(R.id.iv_tool_avatar).performClick();
        controller.pause().stop();
        // The avatar tapped while signed out leads to login first; after sign-in, home starts the
        // profile.
        Screens.signIn(home, "priya.nair", "Priya#2024");

        Activity profile = Screens.next(home);
        assertTrue(profile instanceof PersonalInformationSponsorsActivity);
        // Waits for data loaded from the server to show before the screen is read.
        Screens.until(() -> Screens.texts(profile).contains("Anika Nair"));
        List<String> texts = Screens.show("profile", profile);
        for (String text : new String[]{"Priya Ramesh Nair", "Emirates ID No. 784199007224811", "Passport No. Z4827193",
                "0524455667", "priya.nair@mail.example", "Daughter"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        // A picture from the gallery.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Each open of the picked URI returns a new stream over a 64 by 64 red PNG.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png(Color.RED)));
        choose(profile, R.id.btn_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result carries the URI as its data, as a gallery would return it.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Done once the avatar row for this Emirates ID holds the picked URI.
        Screens.until(() -> picked.toString().equals(storedAvatar()));
        profile.onBackPressed();
        // Restarting and resuming home runs its onRestart and onResume with the new avatar stored.
        controller.restart().resume();
        assertShows(home, Color.RED, "avatar-gallery");

        // A photo from the camera, the profile now opened by the avatar of a signed-in person.
        home.findViewById(R.id.iv_tool_avatar).performClick();
        controller.pause().stop();
        Activity again = Screens.next(home);
        choose(again, R.id.btn_camera);
        ShadowActivity.IntentForResult capture = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The test plays the camera: it writes a blue PNG to a file in the files directory, named
        // after the last segment of the output URI the activity passed.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(again.getFilesDir(), photo.getLastPathSegment()))) {
            out.write(png(Color.BLUE));
        }
        // The result has no data, so the activity has to rely on the output URI it passed.
        shadowOf(again).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Done once the stored avatar is the output URI.
        Screens.until(() -> photo.toString().equals(storedAvatar()));
        again.onBackPressed();
        controller.restart().resume();
        // The drawer is opened so its header avatar is on screen when its centre is sampled.
        menu(home, drawer(home));
        assertShows(home, Color.BLUE, "avatar-camera");
    }

    @Test
    public void homeMenuOpensSettingsThatSaveTouchIdAndArabicAndOpenForgotPassword() throws Exception {
        HomeActivity home = (HomeActivity) Screens.home(R.id.button_lang_english);
        home.findViewById(R.id.btn_sign_in).performClick();
        Screens.signIn(home, "priya.nair", "Priya#2024");
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The settings action must be visible once signed in.
        assertTrue(toolbar.getMenu().findItem(R.id.action_settings).isVisible());

        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Activity settings = Screens.next(home);
        assertTrue(settings instanceof SettingsActivity);
        Screens.show("settings", settings);
        // With no fingerprint hardware detected, the touch switch is disabled.
        assertFalse("no fingerprint hardware", settings.findViewById(R.id.sw_touch_id).isEnabled());
        settings.findViewById(R.id.tv_forgot_password).performClick();
        assertTrue(Screens.next(settings) instanceof ForgotPasswordActivity);
        settings.findViewById(R.id.iv_back).performClick();
        // The back button finishes settings.
        assertTrue(settings.isFinishing());

        ShadowFingerprintManager fingerprints = Shadow.extract(home.getSystemService(FingerprintManager.class));
        // Set before a second settings screen is created, so that screen sees fingerprint
        // hardware; the first one has already finished.
        fingerprints.setIsHardwareDetected(true);
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Activity second = Screens.next(home);
        second.findViewById(R.id.sw_touch_id).performClick();
        second.findViewById(R.id.rb_arabic).performClick();
        second.findViewById(R.id.btn_save).performClick();

        // Saving starts a new home, shown in Arabic.
        HomeActivity arabic = (HomeActivity) Screens.next(second);
        assertTrue(menu(arabic, drawer(arabic)));
        List<String> texts = Screens.show("settings-arabic-home", arabic);
        assertTrue(texts.toString(), texts.contains("مرحباً، بريا") && texts.contains("الرئيسية"));
        // Arabic also turns the window's layout right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        TextView homeItem = (TextView) find(arabic, "الرئيسية");
        // The drawer's Home row must use the very Typeface object made from the asset that string
        // names.
        assertSame(Typeface.createFromAsset(arabic.getAssets(), arabic.getString(R.string.droidkufi_regular_0)),
                homeItem.getTypeface());

        // Both choices were saved: the settings open again with them.
        ((Toolbar) arabic.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        Activity third = Screens.next(arabic);
        Screens.show("settings-arabic", third);
        // Reopening settings shows both saved choices: the switch is on and Arabic is selected.
        assertTrue(((SwitchButton) third.findViewById(R.id.sw_touch_id)).isChecked());
        assertTrue(((RadioButton) third.findViewById(R.id.rb_arabic)).isChecked());
    }

    @Test
    public void profileOpenedOfflineWithNothingStoredWarnsOnceAndMayCloseBeforeTheStoreAnswers() {
        // With no active network the profile screen has to work offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A first instance is created and destroyed before any idling, so whatever it started
        // completes against a destroyed activity.
        Robolectric.buildActivity(PersonalInformationSponsorsActivity.class).setup().pause().stop().destroy();
        Screens.idle();
        Activity profile = Robolectric.setupActivity(PersonalInformationSponsorsActivity.class);
        // Ten idles, about half a second, let the second instance's offline checks and store
        // lookups finish.
        for (int i = 0; i < 10; i++) {
            Screens.idle();
        }
        // Exactly one network-problem dialog: the warning must not appear twice.
        assertEquals(1, Screens.dialogsSaying(profile, profile.getString(R.string.network_problem)));
    }

    /** Taps the menu button and lets the drawer slide; true when it is open. */
    private static boolean menu(Activity home, DrawerLayout drawer) {
        home.findViewById(R.id.iv_menu).performClick();
        slide(home);
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Lets the drawer slide: DrawerLayout moves it from computeScroll, which runs when the window
     * draws, and nothing draws under Robolectric unless asked.
     */
    private static void slide(Activity activity) {
        // A 1 by 1 bitmap is enough; only the draw pass matters, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 rounds of 25 ms make one second of looper time, with a draw each round so
        // computeScroll moves the drawer on.
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            Screens.wait(Duration.ofMillis(25));
        }
    }

    /** Taps the row that shows the text. */
    private static void tap(Activity activity, String text) {
        View view = find(activity, text);
        // Climbs from the text to the first ancestor with a click listener, the row itself; a text
        // with no such ancestor fails once the climb passes the root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The slide lets a drawer closed by the row's click finish moving.
        slide(activity);
    }

    /** Taps the profile's avatar, then the photo source, giving the permission when asked. */
    private static void choose(Activity profile, int source) {
        profile.findViewById(R.id.iv_personal_information_avatar).performClick();
        Screens.idle();
        ChooserDialog chooser = (ChooserDialog) ((FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag("ChooserDialog");
        chooser.getDialog().findViewById(source).performClick();
        Screens.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // Grants whatever was asked last, then reports one PERMISSION_GRANTED, which fits a
        // request for a single permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static String storedAvatar() {
        // querySingle gives the first row or null; only a row for this Emirates ID counts,
        // otherwise null is returned.
        AvatarTable row = SQLite.select().from(AvatarTable.class).querySingle();
        return row != null && PRIYA_EMIRATES_ID.equals(row.getEmirateId()) ? row.getAvatarUri() : null;
    }

    /** The drawer header's avatar and the home toolbar's avatar both show the colour. */
    private static void assertShows(HomeActivity home, int color, String name) throws Exception {
        View header = home.findViewById(R.id.iv_user_avatar);
        View toolbar = home.findViewById(R.id.iv_tool_avatar);
        // Both avatars are drawn again each round until their centres show the colour, since the
        // image loads asynchronously.
        Screens.until(() -> centre(header) == color && centre(toolbar) == color);
        Screens.show(name, home);
    }

    private static int centre(View view) {
        // The view must be laid out; a zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The centre is sampled; a 100 by 80 view is read at (50, 40).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static byte[] png(int color) {
        // A 64 by 64 image filled with one colour, so any scaled or cropped copy still shows that
        // colour at its centre.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static DrawerLayout drawer(Activity activity) {
        // The first DrawerLayout in a depth-first walk of the window is taken.
        return (DrawerLayout) find(activity.getWindow().getDecorView(), view -> view instanceof DrawerLayout);
    }

    /** The view that shows the text. */
    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(),
                view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    private static View find(View view, Predicate<View> which) {
        // Depth-first, a parent before its children; the first match is returned, or null when
        // none matches.
        if (which.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
