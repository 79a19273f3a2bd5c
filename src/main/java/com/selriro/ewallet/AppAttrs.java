/*
 * Holds the int arrays that act as declare-styleable sets, each listing R.attr ids. Index i of a
 * view's TypedArray then refers to the attribute at position i of the array the view passed in.
 */
package com.selriro.ewallet;

import ae.uaewallet.android.R;

/**
 * Attribute sets that the custom views pass to obtainStyledAttributes. The views read the
 * TypedArray by position, so each array is written out in that index order.
 */
public class AppAttrs {

    public static class Styleables {
        /**
         * [0] font asset that replaces the language default (only CustomFontEditText reads it),
         * [1] Arabic font asset, [2] English font asset.
         */
        public static final int[] CustomFontButton = {
                R.attr.fontAsset, R.attr.fontAssetArabic, R.attr.fontAssetEnglish};
        /**
         * These are the same three attributes in the same order as CustomFontButton, so the same
         * indices apply.
         */
        public static final int[] CustomFontTextView = {
                R.attr.fontAsset, R.attr.fontAssetArabic, R.attr.fontAssetEnglish};
        /**
         * This also matches CustomFontButton's order; index 0 is the override that the Javadoc
         * above says only this view reads.
         */
        public static final int[] CustomFontEditText = {
                R.attr.fontAsset, R.attr.fontAssetArabic, R.attr.fontAssetEnglish};

        /**
         * [0] box background (not read), [1] horizontal margin, [2] vertical margin, [3] box
         * padding.
         */
        public static final int[] EmiratesIdView = {
                R.attr.idBoxBackground, R.attr.idBoxMarginHorizontal, R.attr.idBoxMarginVertical,
                R.attr.idBoxPadding};
    }
}
