package com.selriro.ewallet.presenter.password;

import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.ResetPasswordModel;
import com.selriro.ewallet.view.base.MessageView;

/**
 * Screen contract that receives either the reset success or a parsed ApiError.
 */
public interface ResetPasswordView extends MessageView {
    void showResetSuccess(ResetPasswordModel model);

    /**
     * @param error parsed error body with error fields
     */
    void showError(ApiError error);
}
