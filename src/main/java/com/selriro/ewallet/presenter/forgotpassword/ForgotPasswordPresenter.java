/*
 * Presenter contract for the reset request; callers attach a ForgotPasswordView, which receives
 * the outcome.
 */
package com.selriro.ewallet.presenter.forgotpassword;

import com.selriro.ewallet.presenter.Presenter;

/**
 * Starts a password reset and reports the result to the attached view.
 */
public interface ForgotPasswordPresenter extends Presenter {
    void resetPassword(String username,String confirm,String emiratesId, boolean english);
}
