/*
 * Presenter contract for signing in, used in sequence: login first, then fetching and saving the
 * profile, with the lookups loaded alongside.
 */
package com.selriro.ewallet.presenter.login;

import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.Presenter;

/**
 * Sign in, then the signed-in user's profile and the lookup lists other screens read.
 */
public interface LoginPresenter extends Presenter {

    void login(String user, String password, boolean dubaiIdTab, boolean english);

    void fetchUserProfile();

    void saveUserProfile(UserProfile profile);

    void loadLookupData();
}
