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
    void setButtonEnabled(boolean isEnabled);

    void setLoading(boolean isLoading);

    /**
     * The code passed here is forwarded to the host as the Emirates ID before moving to the next
     * step.
     */
    void onVerified(String code);

    void resetInput();

    void onMobileChanged(String code);

    void showQuestion(QuestionResponse question);

    void showSuggestions(List<String> answers);

    void showApiError(ApiError apiError);

    void showProgress();

    void hideProgress();
}
