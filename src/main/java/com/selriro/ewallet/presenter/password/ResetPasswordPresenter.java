/*
 * Contract for a presenter that submits a password reset request through the API.
 */
package com.selriro.ewallet.presenter.password;

import com.selriro.ewallet.model.data.ResetPasswordModel;
import com.selriro.ewallet.presenter.Presenter;

public interface ResetPasswordPresenter extends Presenter {

    void resetPassword(ResetPasswordModel model, boolean english);
}
