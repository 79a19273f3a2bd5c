/*
 * The callback side of the reset flow: showError receives the parsed server error, and
 * onResetSuccess receives the server's message text.
 */
package com.selriro.ewallet.presenter.forgotpassword;

import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.view.base.MessageView;

/**
 * Receives the outcome of a password reset request, success or error.
 */
public interface ForgotPasswordView extends MessageView {
    void showError(ApiError apiError);

    void onResetSuccess(String msg);
}
