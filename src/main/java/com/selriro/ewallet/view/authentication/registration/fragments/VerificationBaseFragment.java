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
                    + " must implement UserChangesCallback");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The user is read only when j() is not null. Otherwise user stays null and onVerified
        // passes null to nextStep.
        if (j() != null) {
            user = j().getParcelable(User.className());
            h.a.a_2.a("onCreate: " + user);
        }
        // A new presenter is built every time a(Bundle) runs, so presenter state is not kept
        // across recreation.
        presenter = new RegistrationPresenterImpl(new WalletApiImpl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException under any host other than RegistrationActivity. A
        // rotation of 180 on the Y axis mirrors the view horizontally while fingerprintEnabled is
        // false.
        if (t() != null && !((RegistrationActivity) m()).fingerprintEnabled) {
            t().setRotationY(180);
        }
    }


    @Override
    public void showApiError(ApiError apiError) {
        // A null error, or one with an empty message, falls back to the generic api_error text.
        if (apiError != null && !TextUtils.isEmpty(apiError.errorMessage)) {
            showDialog(apiError.errorMessage);
        } else {
            showDialog(a(R.string.api_error));
        }
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showQuestion(QuestionResponse question) {

    }

    @Override
    public void showSuggestions(List<String> answers) {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void onVerified(String code) {
        FragmentActivity activity = m();
        // Both calls run only when the FragmentActivity from m() is a RegistrationView. The code
        // is stored before the step advances.
        if (activity instanceof RegistrationView) {
            ((RegistrationView) activity).setEmiratesId(code);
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
    public void onMobileChanged(String mobileNumber) {
        FragmentActivity activity = m();
        if (activity instanceof RegistrationView) {
            ((RegistrationView) activity).setMobileNumber(mobileNumber);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void e() {
        super.e();
        // The host reference is dropped so it is not held after e() runs.
        callback = null;
    }


    public void showDialog(String message) {
        // The dialog is shown only while r() is true.
        if (r()) {
            ResponseDialogFragment.createWithTitle(message, true).show(m().getFragmentManager(), null);
        }
    }

    @Override
    public void showNetworkError() {
        // Unlike showDialog, this has no r() check before showing.
        ResponseDialogFragment.createWithTitle(a(R.string.network_problem), true)
                .show(m().getFragmentManager(), null);
    }

}
