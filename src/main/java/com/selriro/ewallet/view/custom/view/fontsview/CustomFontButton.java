/*
 * Button that picks its typeface from the app language while it is being built. initFonts sets a
 * default asset path for the language, applyAttributes may replace it from XML attributes, and
 * setCustomTypeFace loads that path from assets. Each construction rewrites the static font names
 * from string resources, while the language flag and the chosen path belong to the instance. The
 * layout editor previews the English font.
 */
package com.selriro.ewallet.view.custom.view.fontsview;

import ae.uaewallet.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.selriro.ewallet.AppAttrs;
import com.selriro.ewallet.util.LanguageUtils;

public class CustomFontButton extends Button {
    private String tag = CustomFontButton.class.getSimpleName();

    private static String englishFontName;
    private static String arabicFontName;

    private boolean isEnglish ;
    private String fontPath;


    public CustomFontButton(Context context) {
        super(context);
        initFonts();

        setCustomTypeFace(fontPath);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
    }

    /**
     * Must run before applyAttributes and setCustomTypeFace, because both read the isEnglish and
     * fontPath values it fills in.
     */
    private void initFonts(){
        englishFontName = getContext().getString(R.string.SF_UI_Display_Medium);
        arabicFontName = getContext().getString(R.string.droidkufi_regular_0);
        if (isInEditMode())  {
            isEnglish = true;
        } else {
            isEnglish = LanguageUtils.isEnglish();
        }
        fontPath = isEnglish ? englishFontName : arabicFontName;
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.CustomFontButton);
            chooseFont(typedArray.getString(2), typedArray.getString(1));
            typedArray.recycle();
        }
    }

    /**
     * A non-empty index 2 value wins only in English. Otherwise any non-empty index 1 value is
     * used whatever the language. If both are empty, the language default stays.
     */
    private void chooseFont(String englishFont, String arabicFont) {
        if(isEnglish && !TextUtils.isEmpty(englishFont)){
            fontPath = englishFont;
        }else if(!TextUtils.isEmpty(arabicFont)){
            fontPath =  arabicFont;
        }
    }

    /**
     * The path is stored even when it is null or empty, but then the typeface the view already has
     * is left as it is.
     */
    public void setCustomTypeFace(String fontPath){
        this.fontPath = fontPath;
        if(!TextUtils.isEmpty(this.fontPath)){
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), this.fontPath);
            setTypeface(tf);
        }
    }
}
