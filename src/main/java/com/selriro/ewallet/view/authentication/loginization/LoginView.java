/*
 * Screen callbacks that LoginFragment implements and hands to its presenter through attach, adding
 * profile, error, login-result, progress and control-state hooks to MessageView.
 */
package com.selriro.ewallet.view.authentication.loginization;

import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.base.MessageView;

import java.util.ArrayList;

public interface LoginView extends MessageView {
    void onProfileLoaded(UserProfile userProfile);

    void showErrors(ArrayList<String> errorMessages);

    void finishLogin();

    void onLoginSuccess(String userAuthToken);

    void showProgress(boolean show);

    void enableLoginControls(boolean enable);
}
