/*
 * Contract for a presenter that loads the user's profile for display.
 */
package com.selriro.ewallet.presenter.profile;

import com.selriro.ewallet.presenter.Presenter;

public interface PersonalInfoPresenter extends Presenter {

    void fetchProfile();
}
