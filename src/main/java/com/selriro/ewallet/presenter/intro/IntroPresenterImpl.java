/*
 * Drives the first-run intro through the attached IntroView, using AppSettings to record whether
 * the intro is done and which language was picked. attach must come before either method, because
 * both call the view without a null check.
 */
package com.selriro.ewallet.presenter.intro;

import android.os.Bundle;

import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.authentication.intro.IntroView;
import com.selriro.ewallet.view.authentication.intro.fragments.LanguageFragment;
import com.selriro.ewallet.view.authentication.intro.fragments.TermsFragment;

/**
 * Intro steps: the language, then the terms. Once the terms have been accepted
 * (AppSettings.markIntroShown) later starts go straight home.
 */
public class IntroPresenterImpl {

    private final AppSettings settings;
    private IntroView view;

    public IntroPresenterImpl(AppSettings settings) {
        this.settings = settings;
    }

    public void attach(IntroView view) {
        this.view = view;
    }

    /**
     * extras are the intent's; the intro reads none of them (SplashActivity passes none).
     */
    public void showLanguage(Bundle extras) {
        // A returning user skips both pages.
        if (settings.isIntroShown()) {
            view.openHome();
        } else {
            // false keeps the language page off the back stack, so it is the base of the intro's
            // stack.
            view.showFragment(LanguageFragment.newInstance(), false);
        }
    }

    /**
     * The terms go on the back stack, so Back returns to the language choice.
     */
    public void selectLanguage(String language) {
        settings.setLanguage(language);
        view.showFragment(new TermsFragment(), true);
    }
}
