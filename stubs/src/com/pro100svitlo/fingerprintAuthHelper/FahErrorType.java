// Stand-in for the fingerprint helper library (com.pro100svitlo.fingerprintAuthHelper, not
// served): the error codes FahListener.onFingerprintStatus reports.
package com.pro100svitlo.fingerprintAuthHelper;

public final class FahErrorType {
    private FahErrorType() {
    }

    public static final class Auth {
        /** The sensor is locked out after too many failed attempts. */
        public static final int AUTH_TOO_MANY_TRIES = 207;
        /** A finger was read but did not match an enrolled one. */
        public static final int AUTH_NOT_RECOGNIZED = 208;

        private Auth() {
        }
    }
}
