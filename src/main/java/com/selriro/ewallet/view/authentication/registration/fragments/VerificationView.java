package com.selriro.ewallet.view.authentication.registration.fragments;

import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.response.QuestionResponse;
import com.selriro.ewallet.view.base.MessageView;

import java.util.List;

/**
 * Callbacks that the registration verification screens receive, in addition to the shared message
 * callbacks.
 */
public interface VerificationView extends MessageView {
    void setProgressVisible(boolean visible);

    void setControlsEnabled(boolean enabled);

    /**
     * The token passed here is forwarded to the host as the new-mobile-number token before moving
     * to the next step.
     */
    void onVerified(String registerNewMobileNumberToken);

    void resetInput();

    void onMobileChanged(String otpToken);

    void showQuestion(QuestionResponse question);

    void showSuggestions(List<String> phoneNumbers);

    void showApiError(ApiError apiError);

    void onCodeAccepted();

    void onRegistered();
}
