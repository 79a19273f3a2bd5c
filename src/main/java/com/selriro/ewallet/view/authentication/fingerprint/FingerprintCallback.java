package com.selriro.ewallet.view.authentication.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Implemented by the activity hosting the fingerprint dialog. onAuthenticationSucceeded may receive
 * a null result.
 */
public interface FingerprintCallback {

    void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);

    void onAuthenticationError(int errMsgId, CharSequence errString);
}
