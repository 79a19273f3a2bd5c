package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.app.Activity;
import android.os.Bundle;

import com.selriro.ewallet.view.base.BaseActivity;

/**
 * Hosts the three-step reset flow: the entry form, then the request-submitted screen, then the
 * new-password screen.
 */
public class ForgotPasswordActivity extends BaseActivity implements RequestSubmittedFragment.ProceedListener,
        ResetPasswordFragment.PasswordResetListener {

    private String userToken;

    public void showRequestSubmitted(String userToken) {
        // Kept so onProceed can pass it on, also across a recreation (onSaveInstanceState). If
        // onProceed runs first, ResetPasswordFragment gets a null token.
        this.userToken = userToken;
        addFragment(new RequestSubmittedFragment(), true);
    }

    @Override
    public void onProceed() {
        addFragment(ResetPasswordFragment.newInstance(userToken), true);
    }

    @Override
    public void onPasswordReset() {
        timber.log.Timber.d("onPasswordReset: success");
        // RESULT_OK tells the caller the password was changed before this activity closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_forgot_password, R.id.fl_container);
        // The entry form is added with false; the later steps are added with true. A recreated
        // activity gets its steps back from the fragment manager, and the token from its state.
        if (savedInstanceState == null) {
            addFragment(new ForgotPasswordFragment(), false);
        } else {
            userToken = savedInstanceState.getString("EXTRA_USER_TOKEN");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_USER_TOKEN", userToken);
    }
}
