// Stand-in for the fingerprint helper library (com.pro100svitlo.fingerprintAuthHelper, not
// served): what FingerprintAuthHelper reports to its user.
package com.pro100svitlo.fingerprintAuthHelper;

public interface FahListener {
    /**
     * errorType is one of the FahErrorType codes when authSuccessful is false.
     */
    void onFingerprintStatus(boolean authSuccessful, int errorType, CharSequence errorMess);

    void onFingerprintListening(boolean listening, long milliseconds);
}
