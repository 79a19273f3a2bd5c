/*
 * Text view that loads one typeface for the current language while it is being built. initFonts
 * picks an English or Arabic asset path from string resources, applyAttributes lets XML attributes
 * override it, and setCustomTypeFace loads the result from assets. The static font names are
 * rewritten by every construction. The layout editor previews the non-English font.
 */
package com.selriro.ewallet.view.custom.view.fontsview;

import ae.uaewallet.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.selriro.ewallet.AppAttrs;
import com.selriro.ewallet.util.LanguageUtils;

public class CustomFontTextView extends AppCompatTextView {
    private String tag = CustomFontTextView.class.getSimpleName();

    private static String englishFontName;
    private static String arabicFontName;

    private boolean isEnglish ;
    private String fontPath;


    public CustomFontTextView(Context context) {
        super(context);
        initFonts();

        setCustomTypeFace(fontPath);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFonts();
        applyAttributes(attrs);
        setCustomTypeFace(fontPath);
    }

    /**
     * Must precede applyAttributes, which only changes the path when an attribute is non-empty and
     * otherwise keeps this default.
     */
    private void initFonts(){
        englishFontName = getContext().getString(R.string.SF_UI_Display_Medium);
        arabicFontName = getContext().getString(R.string.droidkufi_regular_0);
        if (isInEditMode())  {
            isEnglish = false;
        } else {
            isEnglish = LanguageUtils.isEnglish();
        }
        fontPath = isEnglish ? englishFontName : arabicFontName;
    }



    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.CustomFontTextView);
            chooseFont(typedArray.getString(2), typedArray.getString(1));
            typedArray.recycle();
        }
    }

    /**
     * In English a non-empty index 2 value is used. Failing that, a non-empty index 1 value is
     * used in either language. If both are empty, nothing changes.
     */
    private void chooseFont(String englishFont, String arabicFont) {
        if(isEnglish && !TextUtils.isEmpty(englishFont)){
            fontPath = englishFont;
        }else if(!TextUtils.isEmpty(arabicFont)){
            fontPath =  arabicFont;
        }
    }

    /**
     * Public, so callers can switch fonts later. Null or empty input leaves the current typeface
     * but clears the stored path.
     */
    public void setCustomTypeFace(String fontPath){
        this.fontPath = fontPath;
        if(!TextUtils.isEmpty(this.fontPath)){
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), this.fontPath);
            setTypeface(tf);
        }
    }
}
