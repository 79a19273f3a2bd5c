/*
 * Contract for the home screen presenter: login state, loading the stored profile, and a localized
 * display name.
 */
package com.selriro.ewallet.home;

import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.Presenter;

public interface HomePresenter extends Presenter {


    String getDisplayName(UserProfile userProfile);

    boolean isLoggedIn();

    void loadProfile();

    void loadProfileDetails();
}
