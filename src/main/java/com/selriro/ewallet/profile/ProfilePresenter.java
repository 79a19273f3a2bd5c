/*
 * Contract for a presenter that loads the stored user profile for display.
 */
package com.selriro.ewallet.profile;

import com.selriro.ewallet.presenter.Presenter;

public interface ProfilePresenter extends Presenter {

    void loadProfile();
}
