/*
 * Presenter contract for the forgot-username screen: on top of attach and detach, it submits an
 * Emirates ID lookup with a language flag.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import com.selriro.ewallet.presenter.Presenter;

public interface ForgotUsernamePresenter extends Presenter {
    void submitUsername(String emiratesId, boolean isEnglish);
}
