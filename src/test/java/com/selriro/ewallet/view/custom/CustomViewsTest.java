/*
 * Builds the custom views directly on the application context and checks observable results. For
 * the font views, the family name the legacy Typeface shadow recorded is compared with the font
 * asset strings. For EmiratesIdView, the test checks its child boxes and its joined text. For
 * GradientTabLayout, it checks that drawing works with and without tabs. The session language on
 * MIApplication decides the default font, so each font test sets it before creating views.
 */
package com.selriro.ewallet.view.custom;

import ae.uaewallet.android.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.view.custom.view.GradientTabLayout;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontEditText;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontTextView;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;
import com.selriro.ewallet.view.custom.view.uaeidview.MyEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The custom views' rules: which asset font the font views load, and how EmiratesIdView splits
 * its text into boxes.
 */
@RunWith(RobolectricTestRunner.class)
// The legacy Typeface shadow records the asset path each typeface was made from.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CustomViewsTest {

    private Context context;
    /**
     * Asset paths read from the string resources; each must equal the path a font view used for
     * its typeface, which shows which font was chosen.
     */
    private String englishFont;
    private String arabicFont;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        englishFont = context.getString(R.string.SF_UI_Display_Medium);
        arabicFont = context.getString(R.string.droidkufi_regular_0);
    }

    /**
     * Changes the language on the shared session; each test calls it before building views, since
     * the expected font follows the language current at construction.
     */
    private static void setLanguage(String language) {
        MIApplication.getInstance().getSession().setLanguage(language);
    }

    private static String fontOf(TextView view) {
        Typeface typeface = view.getTypeface();
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void fontViewsLoadTheLanguagesFont() {
        setLanguage("en");
        assertEquals(englishFont, fontOf(new CustomFontTextView(context)));
        assertEquals(englishFont, fontOf(new CustomFontEditText(context)));

        setLanguage("ar");
        assertEquals(arabicFont, fontOf(new CustomFontTextView(context)));
        assertEquals(arabicFont, fontOf(new CustomFontEditText(context)));
    }

    @Test
    public void fontAttributesReplaceTheLanguageDefault() {
        setLanguage("en");
        AttributeSet englishOverride = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontAssetEnglish, arabicFont).build();
        assertEquals(arabicFont, fontOf(new CustomFontTextView(context, englishOverride)));
        AttributeSet editTextFont = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontAsset, arabicFont).build();
        assertEquals(arabicFont, fontOf(new CustomFontEditText(context, editTextFont)));

        setLanguage("ar");
        AttributeSet arabicOverride = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontAssetArabic, englishFont).build();
        assertEquals(englishFont, fontOf(new CustomFontTextView(context, arabicOverride)));
        // The English override counts only in English.
        assertEquals(arabicFont, fontOf(new CustomFontTextView(context, englishOverride)));
    }

    @Test
    public void emiratesIdViewBuildsBoxesFromPatternAndJoinsTheirText() {
        EmiratesIdView idView = new EmiratesIdView(context);
        // The groups add up to 15, the length of the number set below, so every box gets filled.
        Integer[] pattern = {3, 4, 7, 1};
        idView.setTextPattern(pattern);

        assertEquals(pattern.length, idView.getChildCount());
        for (int i = 0; i < pattern.length; i++) {
            // Each box's maxEms equals its group length, so the box widths follow the pattern.
            assertEquals((int) pattern[i], ((MyEditText) idView.getChildAt(i)).getMaxEms());
        }
        // No text has been set yet, so the boxes are empty and isFilled is false.
        assertFalse(idView.isFilled());

        idView.setCardNumber("784198012345671");
        assertTrue(idView.isFilled());
        // Split by the pattern, 784198012345671 becomes 784, 1980, 1234567 and 1; the dashed form
        // joins these with hyphens and the plain form concatenates them.
        assertEquals("784-1980-1234567-1", idView.getFilledTextWithDashes());
        assertEquals("784198012345671", idView.getFilledTextWithoutDashes());
    }

    @Test
    public void tabLayoutMadeInCodeDrawsBeforeAndAfterItHasTabs() {
        // The application context is wrapped in AppTheme so theme attributes resolve for a view
        // made in code.
        GradientTabLayout tabs = new GradientTabLayout(new ContextThemeWrapper(context, R.style.AppTheme));
        tabs.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        // An exact 300 by 48 measure and layout give the view a size before it draws.
        tabs.layout(0, 0, 300, 48);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 48, Bitmap.Config.ARGB_8888));
        tabs.draw(canvas);
        tabs.addTab(tabs.newTab());
        // There are no assertions: the test passes as long as neither draw, before or after adding
        // a tab, throws.
        tabs.draw(canvas);
    }
}
