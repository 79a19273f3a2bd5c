/*
 * Hosts the intro flow and lets IntroPresenterImpl drive it. onCreate sets up the layout, builds
 * the presenter from the app session, attaches this view, and asks the presenter to show the
 * language step using the launching intent's extras. The presenter places fragments through
 * showFragment and ends the flow through openHome. A language tapped in LanguageFragment is passed
 * straight to the presenter.
 */
package com.selriro.ewallet.view.authentication.intro;

import ae.uaewallet.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.presenter.intro.IntroPresenterImpl;
import com.selriro.ewallet.view.authentication.intro.fragments.LanguageFragment;
import com.selriro.ewallet.view.base.BaseActivity;
import com.selriro.ewallet.view.home.HomeActivity;

public class IntroActivity extends BaseActivity implements IntroView, LanguageFragment.LanguageListener {

    private IntroPresenterImpl presenter;



    @Override
    public void showFragment(Fragment fragment,boolean isAddBackStack) {
        addFragment(fragment,isAddBackStack);
    }

    @Override
    public void onLanguageSelected(String language) {
        presenter.selectLanguage(language);
    }



    @Override
    public void openHome() {
        startActivity(new Intent(IntroActivity.this, HomeActivity.class));
        // Finishing removes the intro activity, so pressing back in home does not return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_intro, R.id.fl_container);
        presenter = new IntroPresenterImpl(MIApplication.getInstance().getSession());
        presenter.attach(this);
        presenter.showLanguage(getIntent().getExtras());

    }


}
