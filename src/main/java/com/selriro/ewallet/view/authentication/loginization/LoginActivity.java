/*
 * Hosts LoginFragment in activity_login's fl_container and relays events to it and to the reset
 * flows. The KEY_LOGIN_WITH_PROFILE intent extra is handed to the fragment when it is created, and
 * a successful fingerprint result is forwarded to the fragment's loginWithFingerprint. Choosing
 * password or username reset opens the matching activity for result, and a RESULT_OK coming back
 * shows a password-reset success dialog.
 */
package com.selriro.ewallet.view.authentication.loginization;

import ae.uaewallet.android.R;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import com.selriro.ewallet.view.authentication.ChooseResetPasswordMethodFragment;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.fingerprint.FingerprintCallback;
import com.selriro.ewallet.view.authentication.forgotPassword.ForgotPasswordActivity;
import com.selriro.ewallet.view.authentication.forgotUsername.ForgotUsernameActivity;
import com.selriro.ewallet.view.base.BaseActivity;

public class LoginActivity extends BaseActivity implements ChooseResetPasswordMethodFragment.ResetPasswordChooseListener, FingerprintCallback {
    private String tag = LoginActivity.class.getSimpleName();
    /**
     * Created in onCreate and kept so a fingerprint success can reach the fragment; it is null
     * before then, which onAuthenticationSucceeded checks.
     */
    private LoginFragment mLoginFragment;

    /**
     * A missing extra reads as false, so a plain launch gets the default login.
     */
    private boolean isLoginWithProfile() {
        return getIntent().getBooleanExtra("KEY_LOGIN_WITH_PROFILE", false);
    }

    private void showPasswordResetSuccess() {
        ResponseDialogFragment.create(getString(R.string.password_reset_success)).show(getFragmentManager(), null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mLoginFragment != null) mLoginFragment.loginWithFingerprint();
    }

    //<editor-fold desc="Callbacks">
    // Reset Password related callbacks
    @Override
    public void onPasswordChosen() {
        // open forgot password activity
        startActivityForResult(new Intent(this, ForgotPasswordActivity.class), 1111);
    }

    @Override
    public void onUsernameChosen() {
        // open forgot username activity
        startActivityForResult(new Intent(this, ForgotUsernameActivity.class), 1111);
    }
    //</editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both reset flows start with request code 1111, so RESULT_OK from either one shows the
        // same password_reset_success dialog; any other result does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            showPasswordResetSuccess();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_login, R.id.fl_container);

        // The fragment is created and kept in mLoginFragment before it is added, so later
        // callbacks can reach it.
        mLoginFragment = LoginFragment.newInstance(isLoginWithProfile());
        addFragment(mLoginFragment, false);
    }
}
