/*
 * Runs a fingerprint check inside a dialog and reports the outcome to the hosting activity, which
 * must implement FingerprintCallback. onCreate builds a FingerprintAuthHelper with this fragment
 * as its FahListener and starts listening. onResume checks availability and listens again, and
 * onStop and onDestroy stop it. The helper answers through onFingerprintStatus, which either
 * dismisses the dialog and reports success or shows a ResponseDialogFragment and reports an error.
 * Because the instance is retained, onCreate and the helper survive configuration changes while
 * onAttach re-reads the host.
 */
package com.selriro.ewallet.view.authentication.fingerprint;

import ae.uaewallet.android.R;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pro100svitlo.fingerprintAuthHelper.FahErrorType;
import com.pro100svitlo.fingerprintAuthHelper.FahListener;
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;

public class FingerprintAuthenticationDialogFragment extends DialogFragment implements FahListener {

    /**
     * Set in onAttach from the host context; every status callback goes through it.
     */
    private FingerprintCallback listener;
    private FingerprintAuthHelper authHelper;
    /**
     * Only the latest response dialog is held, so a new message can close the previous one first.
     */
    private ResponseDialogFragment responseDialog;

    private void startFingerprintAuth() {
        // The helper calls back into this fragment, so onFingerprintStatus and
        // onFingerprintListening receive its events.
        authHelper = new FingerprintAuthHelper.Builder(getActivity(), this).build();
        authHelper.startListening();
    }

    private void showResponseDialog(String message) {
        // Dismissing the earlier dialog keeps at most one tracked response dialog on screen when
        // errors arrive in a row.
        if (responseDialog != null) {
            responseDialog.dismiss();
        }
        responseDialog = ResponseDialogFragment.createWithTitle(message, true);
        responseDialog.show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void onFingerprintStatus(boolean authSuccessful, int errorType, CharSequence errorMess) {
        if (authSuccessful) {
            // The dialog is dismissed before the host hears of success, and the result passed on
            // is null.
            dismiss();
            listener.onAuthenticationSucceeded(null);
        } else {
            if (authHelper != null) {
                // Only too many tries and an unrecognised finger produce a dialog and a callback;
                // every other code is ignored. The host always receives -1 as errMsgId, with the
                // same text the dialog shows.
                switch (errorType) {
                    case FahErrorType.Auth.AUTH_TOO_MANY_TRIES:
                        showResponseDialog(getString(R.string.error_fingerprint_exceeded));
                        listener.onAuthenticationError(-1, getString(R.string.error_fingerprint_exceeded));
                        break;
                    case FahErrorType.Auth.AUTH_NOT_RECOGNIZED:
                        showResponseDialog(getString(R.string.error_fingerprint_recognition));
                        listener.onAuthenticationError(-1, getString(R.string.error_fingerprint_recognition));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onFingerprintListening(boolean listening, long milliseconds) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement
        // FingerprintCallback.
        listener = (FingerprintCallback) context;
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate runs once per fragment, so the helper is not
        // rebuilt on rotation.
        setRetainInstance(true);
        startFingerprintAuth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Drawable background = ContextCompat.getDrawable(getActivity(), R.drawable.fingerprint_dialog_background);
        // getDialog() is set because this fragment is shown as a dialog, and the background is
        // applied to its window before the layout is inflated.
        getDialog().getWindow().setBackgroundDrawable(background);
        View v = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            authHelper.stopListening();
        } catch (Exception e) {
            // Needed if authHelper is null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run in order and the first failing one picks the message: general availability,
        // then hardware, then enrolled fingers. Listening only restarts when all three pass.
        // authHelper is non-null here because onCreate always runs before onResume.
        if (!authHelper.canListen(false)) {
            showResponseDialog(getString(R.string.error_fingerprint_auth));
        } else if (!authHelper.isHardwareEnable()) {
            showResponseDialog(getString(R.string.error_fingerprint_support));
        } else if (!authHelper.isFingerprintEnrolled()) {
            showResponseDialog(getString(R.string.error_fingerprint_no_finger));
        } else {
            authHelper.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Listening stops whenever the fragment leaves the screen; onResume starts it again.
            authHelper.stopListening();
        } catch (Exception e) {
            // Needed if authHelper is null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
