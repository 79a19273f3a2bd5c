/*
 * Connects LanguageFragment's fields and button handlers to its layout. The constructor finds both
 * language buttons, casts them to CustomFontButton, and gives each a debouncing listener that
 * calls onClickEnglish or onClickArabic. It then looks up the pager, its container and the circle
 * indicator by id, and any missing or mistyped view throws. unbind sets all five fields to null,
 * removes both listeners, and throws if the binding was already cleared.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.fontsview.CustomFontButton;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.relex.circleindicator.CircleIndicator;

public class LanguageFragment_ViewBinding<T extends LanguageFragment> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View englishButtonView;

  private View arabicButtonView;

  public LanguageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_lang_english,  "field 'mBtnEnglish' and method 'onClickEnglish'");
    target.mBtnEnglish = Utils.castView(view, R.id.button_lang_english, "field \'mBtnEnglish\'", CustomFontButton.class);
    englishButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // reports the language only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEnglish();
      }
    });

    view = Utils.findRequiredView(source, R.id.button_lang_arabic,  "field 'mBtnArabic' and method 'onClickArabic'");
    target.mBtnArabic = Utils.castView(view, R.id.button_lang_arabic, "field \'mBtnArabic\'", CustomFontButton.class);
    arabicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickArabic();
      }
    });

    // The fragment's setupViewPager later replaces this field with the pager taken from the
    // container.
    target.mViewPagerInfo = Utils.findRequiredViewAsType(source, R.id.vp_card_pager, "field \'mViewPagerInfo\'", ViewPager.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field \'mPagerContainer\'", PagerContainer.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field \'mCircleIndicator\'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnEnglish = null;
    target.mBtnArabic = null;
    target.mViewPagerInfo = null;
    target.mPagerContainer = null;
    target.mCircleIndicator = null;

    englishButtonView.setOnClickListener(null);
    englishButtonView = null;
    arabicButtonView.setOnClickListener(null);
    arabicButtonView = null;

    this.target = null;
  }
}
