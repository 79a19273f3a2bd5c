package com.selriro.ewallet.passwordreset;

import com.selriro.ewallet.presenter.Presenter;

/**
 * Starts a password reset and reports the result to the attached view.
 */
public interface ResetPasswordPresenter extends Presenter {
    void resetPassword(String sp,String confirm,String name, boolean reduceAttempts);
}
