/*
 * Drives registration from the home screen's join button to the success dialog. `join` types the
 * Emirates ID and `birthDate` sets the date wheels; each test then picks or adds a mobile, answers
 * questions, enters the SMS code and fills the profile. Every page change goes through `step`,
 * which waits for the `ViewPager`'s current item to move. Every settle ends in `pause`, which
 * asserts the pager's rotations. The helpers keep no state of their own beyond the activity passed
 * in, but they must be called in page order, since each one finds its views on the page that
 * should be current.
 */
package com.selriro.ewallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selriro.ewallet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ae.uaewallet.android.R;

/**
 * Registration (issue 8), run as a new user: from home's join button through the pages of the
 * registration pager, with the SMS codes read from the backend stand-in. Every page is checked
 * not to show mirrored text, in English and in Arabic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationJobsTest {

    /**
     * Picks the mobile already on record, completes the profile, then uses the new account.
     * Signing in with the same user name and password must end the login screen with `RESULT_OK`.
     */
    @Test
    public void joinWithANumberOnRecordThenSignIn() throws Exception {
        Activity home = Screens.home(R.id.button_lang_english);
        // The ID groups "784", "1985", "0315742", "6" go one per box, and the birth date 15 March
        // 1985 matches the middle groups.
        Activity reg = birthDate(join(home, "784", "1985", "0315742", "6"), 1985, 3, 15);
        RecyclerView phones = rows(reg, R.id.rv_phone_numbers);
        // Starts at child 1, so child 0 is never matched by number. `addANewNumberInArabic` clicks
        // child 0's select button and then types a new number.
        for (int i = 1; i < phones.getChildCount(); i++) {
            View row = phones.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_number)).getText().toString().equals("0557654321")) {
                // Moving the pager is what `step` waits for, so this click must advance the page
                // or the test stalls here.
                step(reg, row.findViewById(R.id.btn_select_number)::performClick);
            }
        }
        // The code is read only after the page shows it has asked for one.
        code(reg, sentCode(reg, "0557654321"));
        // `dialog` returns a list, so a single message compares equal to "[message]".
        assertEquals("[" + reg.getString(R.string.registration_success) + "]",
                profile(reg, "omar.haddad", "omar@mail.example", "Omar#2025", "Omar#2025").toString());

        // After registration the next activity is home again; the five-second wait lets it settle
        // before its sign-in button is clicked.
        Activity homeAgain = Screens.next(reg);
        Screens.wait(Duration.ofSeconds(5));
        homeAgain.findViewById(R.id.btn_sign_in).performClick();
        Activity login = Screens.next(homeAgain);
        Screens.login(login, "omar.haddad", "Omar#2025");
        // The login screen reports success by finishing with `RESULT_OK`, which is checked once it
        // is finishing.
        Screens.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * In Arabic, picks the first row, types a new nine-digit mobile and answers four questions,
     * one of them a date. The full number passed to `sentCode` is the typed digits with a leading
     * 0.
     */
    @Test
    public void addANewNumberInArabic() throws Exception {
        Activity reg = birthDate(join(Screens.home(R.id.button_lang_arabic), "784", "1985", "0315742", "6"), 1985, 3, 15);
        step(reg, rows(reg, R.id.rv_phone_numbers).getChildAt(0).findViewById(R.id.btn_select_number)::performClick);
        newNumber(reg, "561112233");
        answers(reg, "N482739", "104857362", "2024-01-14", "2");
        code(reg, sentCode(reg, "0561112233"));
        assertEquals("[" + reg.getString(R.string.registration_success) + "]",
                profile(reg, "omar.k", "omar@mail.example", "Omar#2026", "Omar#2026").toString());
    }

    /**
     * With no mobile on record, a dialog explains this before the new-number page. A wrong code is
     * refused first. The profile is refused twice before it is accepted.
     */
    @Test
    public void personWithNoMobileReplacesIt() throws Exception {
        Activity reg = birthDate(join(Screens.home(R.id.button_lang_english), "784", "1988", "1130956", "0"), 1988, 11, 30);
        assertEquals("[No mobile number is registered for this Emirates ID.]", dialog(reg).toString());
        newNumber(reg, "509998877");
        answers(reg, "A23948571", "312095840", "2023-12-28");

        String code = sentCode(reg, "0509998877");
        // Always sends a wrong code: if the real one is "0000", then "1111", otherwise "0000".
        code(reg, code.equals("0000") ? "1111" : "0000");
        assertEquals("[The verification code is not correct.]", dialog(reg).toString());
        // The refused code leaves the same page up, so the right code can be entered again.
        code(reg, code);

        // Both a malformed email ("mariam@mail") and a mismatched confirmation ("Mariam#2")
        // produce this same message. `profile` closes the dialog each time, so the page stays for
        // the next try.
        String invalid = "[" + reg.getString(R.string.error_registration_invalid) + "]";
        assertEquals(invalid, profile(reg, "mariam.f", "mariam@mail", "Mariam#1", "Mariam#1").toString());
        assertEquals(invalid, profile(reg, "mariam.f", "mariam@mail.example", "Mariam#1", "Mariam#2").toString());
        assertEquals("[" + reg.getString(R.string.registration_success) + "]",
                profile(reg, "mariam.f", "mariam@mail.example", "Mariam#1", "Mariam#1").toString());
    }

    /**
     * An ID and birth date with no match send the pager back from the date page to page 0. That
     * backward move still satisfies `step`'s wait for any change.
     */
    @Test
    public void unknownEmiratesIdReturnsToTheFirstPage() throws Exception {
        Activity reg = birthDate(join(Screens.home(R.id.button_lang_english), "784", "1990", "1234567", "1"), 1990, 1, 1);
        assertEquals(0, ((ViewPager) reg.findViewById(R.id.view_pager_registration)).getCurrentItem());
        assertEquals("[No person matches this Emirates ID and date of birth.]", dialog(reg).toString());
        assertTrue(reg.findViewById(R.id.tv_next).isShown());
    }

    /** Home's join button, then the Emirates ID typed group by group. */
    private static Activity join(Activity home, String... emiratesId) throws Exception {
        // `Screens.next` is given the activity that started the registration screen and returns
        // the registration screen itself.
        home.findViewById(R.id.btn_join_now).performClick();
        Activity reg = Screens.next(home);
        type(reg.findViewById(R.id.edt_credit_card), emiratesId);
        step(reg, reg.findViewById(R.id.tv_next)::performClick);
        return reg;
    }

    /** Turns the date picker's wheels to the date (month 1-12) and confirms it. */
    private static Activity birthDate(Activity reg, int year, int month, int day) {
        // The wheel indexes are offsets: year 1985 becomes index 85, month 3 becomes 2, day 15
        // becomes 14. The assertion below then expects "15/03/1985".
        turn(reg, R.id.main_wheel_right, year - 1900);
        turn(reg, R.id.main_wheel_center, month - 1);
        turn(reg, R.id.main_wheel_left, day - 1);
        assertEquals(String.format(Locale.ROOT, "%02d/%02d/%d", day, month, year),
                ((TextView) reg.findViewById(R.id.tv_birthday)).getText().toString());
        step(reg, reg.findViewById(R.id.btn_confirm)::performClick);
        return reg;
    }

    /** Turns a wheel one item at a time (arrow keys; the wheel moves as it is drawn). */
    private static void turn(Activity activity, int wheelId, int index) {
        ViewGroup wheel = activity.findViewById(wheelId);
        // The `NumberPicker` is assumed to be the wheel's first child.
        NumberPicker picker = (NumberPicker) wheel.getChildAt(0);
        // One bitmap is reused for every redraw; only the drawing matters, not the pixels.
        Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        while (picker.getValue() != index) {
            // A value below the target steps down the list, a value above steps up, so the loop
            // converges from either side.
            int key = picker.getValue() < index ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
            picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            Screens.wait(Duration.ofMillis(400));
            wheel.draw(new Canvas(bitmap));
        }
    }

    private static void newNumber(Activity reg, String nineDigits) {
        type(reg.findViewById(R.id.new_phone_view), nineDigits);
        step(reg, reg.findViewById(R.id.btn_confirm_number)::performClick);
    }

    /** Types the answers in order; a yyyy-MM-dd answer is picked in the date dialog. */
    private static void answers(Activity reg, String... answers) {
        RecyclerView questions = rows(reg, R.id.rv_questions);
        // The list holds one row more than there are answers; answers fill positions 1 and up.
        // With three answers the adapter must report 4 items.
        Screens.until(() -> questions.getAdapter().getItemCount() == answers.length + 1);
        pause(reg);
        for (int i = 0; i < answers.length; i++) {
            // Scrolling first makes the row get laid out, because
            // `findViewHolderForAdapterPosition` only finds rows that are laid out.
            questions.scrollToPosition(i + 1);
            Screens.wait(Duration.ofMillis(100));
            EditText answer = questions.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.edt_answer);
            if (answers[i].matches("\\d{4}-\\d\\d-\\d\\d")) {
                answer.performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                String[] date = answers[i].split("-");
                // The picker takes zero-based months, so "2024-01-14" becomes `updateDate(2024, 0,
                // 14)`.
                picker.updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                Screens.idle();
            } else {
                answer.setText(answers[i]);
            }
        }
        step(reg, reg.findViewById(R.id.btn_confirm_questions)::performClick);
    }

    /** The code the stand-in sent, once the page has it (resend is off while it asks). */
    private static String sentCode(Activity reg, String mobile) throws Exception {
        // Resend is not clickable while the request is running, so being clickable again marks the
        // code as sent.
        Screens.until(reg.findViewById(R.id.tv_resend_code_text)::isClickable);
        return Screens.sentCode(mobile);
    }

    /** Types the code and waits for the answer: the next page, or a dialog. */
    private static void code(Activity reg, String code) {
        ((EditText) reg.findViewById(R.id.edit_verification_code)).setText(code);
        reg.findViewById(R.id.btn_next).performClick();
        // The same resend signal marks the end of the check. This covers both outcomes, a page
        // change or an error dialog, without `step`'s requirement that the page moves.
        Screens.until(reg.findViewById(R.id.tv_resend_code_text)::isClickable);
        pause(reg);
    }

    /** Fills the profile, registers, and returns the dialog's messages (closing it). */
    private static List<String> profile(Activity reg, String name, String email, String password, String again) {
        ((EditText) reg.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) reg.findViewById(R.id.edt_email)).setText(email);
        ((EditText) reg.findViewById(R.id.edt_password)).setText(password);
        ((EditText) reg.findViewById(R.id.edt_password_confirm)).setText(again);
        reg.findViewById(R.id.btn_registration).performClick();
        return dialog(reg);
    }

    /** Does what moves the pager on and waits until it has moved (the server may answer first). */
    private static void step(Activity reg, Runnable action) {
        ViewPager pager = reg.findViewById(R.id.view_pager_registration);
        // The page index is taken before the action, so a server reply that arrives during `run`
        // still counts as a change.
        int from = pager.getCurrentItem();
        action.run();
        Screens.until(() -> pager.getCurrentItem() != from);
        pause(reg);
    }

    /**
     * Gives the pager a second, as a person would, then checks that no page is mirrored: the
     * pager's and the page's turns add up to 0 or 360.
     */
    private static void pause(Activity reg) {
        Screens.wait(Duration.ofSeconds(1));
        Screens.idle();
        ViewGroup pager = reg.findViewById(R.id.view_pager_registration);
        for (int i = 0; i < pager.getChildCount(); i++) {
            float turn = 0;
            // Adds `rotationY` up the view's ancestors. A page turned 180 inside a pager turned
            // 180 totals 360, which is allowed.
            for (View v = pager.getChildAt(i); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                turn += v.getRotationY();
            }
            // The remainder must be exactly zero: 360 and 0 pass, while a lone 180 fails.
            assertEquals(0, turn % 360, 0);
        }
    }

    /** The messages of the dialog on screen, which is then closed with OK. */
    private static List<String> dialog(Activity activity) {
        // Waits until any `DialogFragment` is attached. Every attached dialog is then read and
        // closed, and their lines are merged in fragment order.
        Screens.until(() -> activity.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        List<String> messages = new ArrayList<>();
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment)) continue;
            View window = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            ViewGroup lines = window.findViewById(R.id.ll_errors);
            for (int i = 0; i < lines.getChildCount(); i++) {
                messages.add(((TextView) lines.getChildAt(i)).getText().toString());
            }
            // Closing with OK lets the page underneath take the next input.
            window.findViewById(R.id.btn_ok).performClick();
        }
        Screens.idle();
        return messages;
    }

    /**
     * Group i goes into child i, so the view needs at least as many `EditText` children as there
     * are groups.
     */
    private static void type(View boxes, String... groups) {
        for (int i = 0; i < groups.length; i++) {
            ((EditText) ((ViewGroup) boxes).getChildAt(i)).setText(groups[i]);
        }
    }

    private static RecyclerView rows(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
