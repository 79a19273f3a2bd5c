package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.response.QuestionResponse;
import com.selriro.ewallet.registration.RegistrationPresenter;
import com.selriro.ewallet.registration.RegistrationPresenterImpl;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;
import com.selriro.ewallet.view.authentication.registration.RegistrationView;

import java.util.List;

/**
 * Shared base for the verification steps. Most view callbacks are empty here and are left for
 * subclasses to override.
 */
public abstract class VerificationBaseFragment extends Fragment implements VerificationView {

    protected RegistrationPresenter presenter;
    RegistrationView callback;
    User user;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement RegistrationView. Any other host fails on attach.
        if (context instanceof RegistrationView) {
            callback = (RegistrationView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RegistrationView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read only when getArguments() is not null. Otherwise user stays null and
        // onVerified passes null to nextStep.
        if (getArguments() != null) {
            user = getArguments().getParcelable(User.className());
            timber.log.Timber.d("onCreate: " + user);
        }
        // A new presenter is built every time onCreate runs, so presenter state is not kept
        // across recreation.
        presenter = new RegistrationPresenterImpl(new WalletApiImpl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException under any host other than RegistrationActivity. In
        // Arabic the activity mirrors the whole pager (rotation of 180 on the Y axis) so the steps
        // run right to left; each page is mirrored back here so its text reads normally.
        if (getView() != null && !((RegistrationActivity) getActivity()).english) {
            getView().setRotationY(180);
        }
    }


    @Override
    public void showApiError(ApiError apiError) {
        // A null error, or one with an empty message, falls back to the generic api_error text.
        if (apiError != null && !TextUtils.isEmpty(apiError.errorMessage)) {
            showDialog(apiError.errorMessage);
        } else {
            showDialog(getString(R.string.api_error));
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void setControlsEnabled(boolean enabled) {

    }

    @Override
    public void showQuestion(QuestionResponse question) {

    }

    @Override
    public void showSuggestions(List<String> phoneNumbers) {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void onVerified(String registerNewMobileNumberToken) {
        FragmentActivity activity = getActivity();
        // Both calls run only when the FragmentActivity from getActivity() is a RegistrationView.
        // The token is stored before the step advances.
        if (activity instanceof RegistrationView) {
            ((RegistrationView) activity).setRegisterNewMobileNumberToken(registerNewMobileNumberToken);
            callback.nextStep(user);
        }
    }

    @Override
    public void resetInput() {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void onMobileChanged(String otpToken) {
        FragmentActivity activity = getActivity();
        // The token from the mobile code calls is kept by the host; the verification and profile
        // pages read it back with getOtpToken().
        if (activity instanceof RegistrationView) {
            ((RegistrationView) activity).setOtpToken(otpToken);
        }
    }

    @Override
    public void onCodeAccepted() {

    }

    @Override
    public void onRegistered() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped so it is not held after onDetach runs.
        callback = null;
    }


    public void showDialog(String message) {
        // The dialog is shown only while isAdded() is true.
        if (isAdded()) {
            ResponseDialogFragment.createWithTitle(message, true).show(getActivity().getFragmentManager(), null);
        }
    }

    @Override
    public void showNetworkError() {
        // Unlike showDialog, this has no isAdded() check before showing.
        ResponseDialogFragment.createWithTitle(getString(R.string.network_problem), true)
                .show(getActivity().getFragmentManager(), null);
    }

}
