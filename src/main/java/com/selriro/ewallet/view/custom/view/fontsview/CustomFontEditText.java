/*
 * Edit field that loads a typeface for the current language and, when the language is not English,
 * sets right-to-left text direction. Construction runs initFonts for the language default,
 * applyAttributes for XML overrides, setCustomTypeFace to load the asset, and then
 * applyInputSettings. That last step reads the input type the superclass constructor already
 * applied from XML. Unlike the button, the layout editor previews this field as non-English.
 */
package com.selriro.ewallet.view.custom.view.fontsview;

import ae.uaewallet.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.selriro.ewallet.AppAttrs;
import com.selriro.ewallet.util.LanguageUtils;

public class CustomFontEditText extends AppCompatEditText {
    private String tag = CustomFontEditText.class.getSimpleName();

    private static String englishFontName;
    private static String arabicFontName;

    private boolean isEnglish ;
    private String fontPath;

    public CustomFontEditText(Context context) {
        super(context);
        initFonts();
        setCustomTypeFace(fontPath);
        applyInputSettings();
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
        applyInputSettings();
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
        // raw gravity value 2 for English, left otherwise
        setGravity(isEnglish ?  2 : Gravity.LEFT);
        // Runs after the gravity call, so in a non-English password field its right gravity
        // replaces the left gravity set just above.
        applyInputSettings();
    }

    private void initFonts(){
        englishFontName = getContext().getString(R.string.SF_UI_Display_Medium);
        arabicFontName = getContext().getString(R.string.droidkufi_regular_0);
        if (isInEditMode())  {
            // Edit mode therefore previews the index 1 or non-English font and right-to-left
            // direction.
            isEnglish = false;
        } else {
            isEnglish = LanguageUtils.isEnglish();
        }
        fontPath = isEnglish ? englishFontName : arabicFontName;
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.CustomFontEditText);
            // Index 0, when given, replaces the language default.
            if (typedArray.hasValue(0)) {
                fontPath = typedArray.getString(0);
            }

            // Runs after index 0, so a non-empty index 2 value (English only) or index 1 value
            // still replaces what index 0 set.
            chooseFont(typedArray.getString(2), typedArray.getString(1));
            typedArray.recycle();
        }
    }

    /**
     * Precedence: index 2 applies only in English. Any non-empty index 1 value applies otherwise.
     * The current path stays if both are empty.
     */
    private void chooseFont(String englishFont, String arabicFont) {
        if(isEnglish && !TextUtils.isEmpty(englishFont)){
            fontPath = englishFont;
        }else if(!TextUtils.isEmpty(arabicFont)){
            fontPath =  arabicFont;
        }
    }

    /**
     * Only checked during construction. An input type set later is not examined again.
     */
    private void applyInputSettings(){

        if (!isEnglish) {
            switch (getInputType()) {
                // Matches only the exact combined value. For example, TYPE_CLASS_TEXT 0x1 |
                // TYPE_TEXT_VARIATION_PASSWORD 0x80 gives 0x81. Any extra flag sends the field to
                // the default branch.
                case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
                case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                    setGravity(Gravity.RIGHT);
                    setTextDirection(View.TEXT_DIRECTION_RTL);
                    break;

                default:
                    setTextDirection(View.TEXT_DIRECTION_RTL);
                    // Moves the cursor after any preset text so typing continues from the end.
                    if (this.getText().length() > 0) {
                        this.setSelection(this.getText().length());
                    }
                    break;
            }
        }
    }

    /**
     * A null or empty path keeps the inherited typeface, but it still replaces the stored
     * fontPath.
     */
    public void setCustomTypeFace(String fontPath){
        this.fontPath = fontPath;
        if(!TextUtils.isEmpty(this.fontPath)){
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), this.fontPath);
            setTypeface(tf);
        }
    }
}
