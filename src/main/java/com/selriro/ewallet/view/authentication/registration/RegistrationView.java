package com.selriro.ewallet.view.authentication.registration;

import com.selriro.ewallet.model.data.User;

/**
 * Callbacks step fragments use to move through the registration pager and to pass up entered
 * values.
 */
public interface RegistrationView {
    void nextStep(User user);

    void setEmiratesId(String emiratesId);

    void previousStep(User user);

    void goToPage(int page);

    void setBirthday(String birthday);

    void showAddPhoneFragment();

    void showReplacePhoneFragment();
}
