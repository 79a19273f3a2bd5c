// Stand-in for the fingerprint helper library (com.pro100svitlo.fingerprintAuthHelper, not
// served): listens for a finger through android.hardware.fingerprint.FingerprintManager and tells
// its FahListener the outcome: a match gives onFingerprintStatus(true, ...), a finger that does
// not match gives AUTH_NOT_RECOGNIZED (208), a lockout after too many tries AUTH_TOO_MANY_TRIES
// (207). No CryptoObject is used: the app only needs to know that an enrolled finger matched.
package com.pro100svitlo.fingerprintAuthHelper;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

@SuppressWarnings("deprecation")
public class FingerprintAuthHelper {
    private final FingerprintManager fingerprintManager;
    private final FahListener listener;
    /** Non-null while an authentication is running; each one gets its own. */
    private CancellationSignal cancellationSignal;

    private FingerprintAuthHelper(Context context, FahListener listener) {
        // The fingerprint API exists from Android 6.0; a device without the service has no sensor.
        this.fingerprintManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
        this.listener = listener;
    }

    public boolean isHardwareEnable() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public boolean isFingerprintEnrolled() {
        return isHardwareEnable() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * True when a sensor is present and a finger is enrolled. The app asks without showError, so
     * no reason is reported.
     */
    public boolean canListen(boolean showError) {
        return isFingerprintEnrolled();
    }

    /**
     * Starts an authentication unless one is already running; false when the device cannot
     * listen.
     */
    public boolean startListening() {
        if (cancellationSignal != null) {
            return true;
        }
        // The true given here is ignored, so a device with no sensor or no enrolled finger only
        // makes startListening return false. The library would also report the reason through
        // onFingerprintStatus.
        if (!canListen(true)) {
            return false;
        }
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (finish(signal)) {
                    listener.onFingerprintStatus(true, -1, null);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The system keeps listening after a finger that does not match.
                if (signal == cancellationSignal) {
                    listener.onFingerprintStatus(false, FahErrorType.Auth.AUTH_NOT_RECOGNIZED,
                            "Fingerprint not recognized. Try again.");
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Any error ends the authentication; only a lockout is reported, the rest (a
                // cancel among them) just stop listening.
                if (finish(signal) && (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT)) {
                    listener.onFingerprintStatus(false, FahErrorType.Auth.AUTH_TOO_MANY_TRIES, errString);
                }
            }
        }, null);
        // The milliseconds argument is always 0 in this stub. The library uses it for the time
        // left before a locked-out sensor may be tried again.
        listener.onFingerprintListening(true, 0);
        return true;
    }

    public void stopListening() {
        CancellationSignal signal = cancellationSignal;
        if (signal != null) {
            finish(signal);
            signal.cancel();
        }
    }

    /**
     * Ends the authentication that owns signal; false when it has already ended, so a late
     * callback from a stopped authentication is dropped.
     */
    private boolean finish(CancellationSignal signal) {
        if (signal != cancellationSignal) {
            return false;
        }
        cancellationSignal = null;
        listener.onFingerprintListening(false, 0);
        return true;
    }

    public static class Builder {
        private final Context context;
        private final FahListener listener;

        public Builder(Context context, FahListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public FingerprintAuthHelper build() {
            return new FingerprintAuthHelper(context, listener);
        }
    }
}
