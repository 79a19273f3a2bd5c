/*
 * Runs the app under Robolectric from the launcher to the travel documents and checks what a
 * ticket shows. openSheet picks a language, signs in, opens home's travel dialog and expands its
 * sheet, and stores home and the dialog's view in fields. openTicket then taps a card's barcode
 * icon in that sheet and waits for TicketActivity and its barcode image, so every test calls
 * openSheet first. barcode renders the image to pixels and decodes it with ZXing, so the
 * assertions compare what was actually drawn with the string resources filled with the expected
 * values.
 */
package com.selriro.ewallet.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.selriro.ewallet.Screens;
import com.selriro.ewallet.view.ticket.TicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ae.uaewallet.android.R;

/**
 * Travel documents as priya.nair (stubs/server/people.json) sees them: signed in through the intro
 * and the login screen, home's travel dialog, the document sheet, and the PDF417 ticket of a card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TravelJobsTest {

    /**
     * Set by openSheet; openTicket takes the next activity this one starts.
     */
    private Activity home;
    /**
     * The travel dialog's window view, set by openSheet; the card list and the sheet header are
     * looked up here, not in home.
     */
    private View travel;

    @Test
    public void departShowsTheDocumentsAndTheEmiratesIdTicket() throws Exception {
        List<String> sheet = openSheet("en", R.id.layout_depart);
        assertTrue(sheet.toString(), sheet.containsAll(Arrays.asList("Priya Ramesh Nair",
                "784199007224811", "05-12-2026", "Z4827193", "17-02-2030")));

        // Row 0 of the card list gives the ID card ticket and row 1 gives the passport ticket, as
        // the expected barcode texts show.
        Activity ticket = openTicket(0);
        // The expected text is the ticket's own format resource filled with the ID number and
        // date, so the decoded image is checked against that format rather than a fixed string.
        assertEquals(ticket.getString(R.string.uae_id_barcode_data, "784199007224811", "05-12-2026"), barcode(ticket));
        List<String> texts = Screens.show("travel-ticket-eid", ticket);
        assertTrue(texts.toString(), texts.contains(ticket.getString(R.string.barcode_uae_id_no, "784199007224811")));
        assertTrue(texts.toString(), texts.contains(ticket.getString(R.string.uae_id_barcode_type)));
    }

    @Test
    public void passportTicketCarriesTheNationalityAndBirthDate() throws Exception {
        // The Arabic run starts from layout_landing instead of layout_depart and expects the sheet
        // to show the name in Arabic script.
        List<String> sheet = openSheet("ar", R.id.layout_landing);
        assertTrue(sheet.toString(), sheet.contains("بريا راميش ناير"));

        Activity ticket = openTicket(1);
        assertEquals(ticket.getString(R.string.passport_barcode_data, "Z4827193", "IND", "22-07-1990"), barcode(ticket));
        List<String> texts = Screens.show("travel-ticket-passport", ticket);
        // The nationality label shows the country in Arabic, while the barcode text above carries
        // the code IND.
        assertTrue(texts.toString(), texts.contains(ticket.getString(R.string.barcode_nationality, "الهند")));
        assertTrue(texts.toString(), texts.contains(ticket.getString(R.string.barcode_passport_no, "Z4827193")));
        assertTrue(texts.toString(), texts.contains(ticket.getString(R.string.passport_barcode_type)));
    }

    @Test
    public void rotateTurnsTheBarcodeAndBack() throws Exception {
        openSheet("en", R.id.layout_depart);
        Activity ticket = openTicket(0);
        View rotate = ticket.findViewById(R.id.ticket_action_rotate);
        View button = ticket.findViewById(R.id.iv_ticket_action_rotate);

        rotate.performClick();
        // The rotation is read only after this wait, so it must settle within 300 ms for the exact
        // 90 to match.
        Screens.wait(Duration.ofMillis(300));
        Screens.show("travel-ticket-rotated", ticket);
        assertEquals(90f, ticket.findViewById(R.id.layout_bottom_data).getRotation(), 0f);
        // The rotate icon's content description follows the state: landscape after the first click
        // and portrait again after the second.
        assertEquals(ticket.getString(R.string.description_barcode_landscape), button.getContentDescription());

        rotate.performClick();
        Screens.wait(Duration.ofMillis(300));
        assertEquals(0f, ticket.findViewById(R.id.layout_bottom_data).getRotation(), 0f);
        assertEquals(ticket.getString(R.string.description_barcode_portrait), button.getContentDescription());
    }

    @Test
    public void closeReturnsToTheSheetForTheOtherCard() throws Exception {
        openSheet("en", R.id.layout_depart);
        Activity ticket = openTicket(0);

        ticket.findViewById(R.id.ll_close_ticket).performClick();
        // Also runs ButterKnife's re-enable post: its debounce flag is static and would otherwise
        // drop every click of the next test.
        Screens.idle();
        assertTrue(ticket.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ticket).getResultCode());
        // The sheet's card list is still on screen after the ticket closes, so the next ticket
        // opens from the same travel view without calling openSheet again.
        assertTrue(travel.findViewById(R.id.rv_travel_process_end).isShown());

        Activity passport = openTicket(1);
        assertTrue(Screens.texts(passport).contains(passport.getString(R.string.barcode_passport_no, "Z4827193")));
    }

    /**
     * Launcher to home in the given language, signs in as priya.nair, opens the travel dialog,
     * taps the given start button and the sheet's header; returns the sheet's texts.
     */
    private List<String> openSheet(String language, int button) throws Exception {
        home = Screens.home("ar".equals(language) ? R.id.button_lang_arabic : R.id.button_lang_english);
        home.findViewById(R.id.btn_sign_in).performClick();
        Screens.signIn(home, "priya.nair", "Priya#2024");

        home.findViewById(R.id.btn_order_travel).performClick();
        Screens.idle();
        travel = ((DialogFragment) home.getFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        travel.findViewById(button).performClick();
        Screens.idle();
        // Tapping the header expands the sheet; the one-second wait lets it settle before its
        // texts are collected.
        travel.findViewById(R.id.rl_bottom_sheet_header).performClick();
        Screens.wait(Duration.ofSeconds(1));
        return Screens.texts(travel);
    }

    /** Taps the barcode icon of the sheet's card at that row and opens the ticket it starts. */
    private Activity openTicket(int row) throws Exception {
        ((RecyclerView) travel.findViewById(R.id.rv_travel_process_end)).getChildAt(row)
                .findViewById(R.id.iv_barcode_icon).performClick();
        // The ticket starts asynchronously, so this polls until home's shadow records a started
        // activity before Screens.next takes it.
        Screens.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity ticket = Screens.next(home);
        assertTrue(ticket instanceof TicketActivity);
        ImageView image = ticket.findViewById(R.id.iv_barcode);
        // The barcode image is set after the ticket appears; waiting for a drawable keeps barcode
        // from reading an empty view.
        Screens.until(() -> image.getDrawable() != null);
        return ticket;
    }

    /** The text of the PDF417 barcode that the ticket's image shows, read with ZXing. */
    private static String barcode(Activity ticket) throws Exception {
        Drawable drawable = ((ImageView) ticket.findViewById(R.id.iv_barcode)).getDrawable();
        // The drawable is drawn at its intrinsic size, and it gives real pixels only because the
        // class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white. If no PDF417 is found, decode
        // throws, so the test fails instead of comparing a wrong text.
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
