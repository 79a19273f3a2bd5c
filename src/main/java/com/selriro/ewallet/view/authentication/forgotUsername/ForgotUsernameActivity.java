/*
 * Hosts the forgot-username screen: it makes the status bar transparent, sets up the activity
 * layout with its fragment container, and places a ForgotUsernameFragment there without a
 * back-stack entry.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import ae.uaewallet.android.R;

import android.os.Bundle;

import com.selriro.ewallet.view.base.BaseActivity;

public class ForgotUsernameActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the default back handling has run.
        net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_forgot_username, R.id.fl_container);
        addFragment(new ForgotUsernameFragment(),false);
    }
}
