/*
 * Host callbacks for registration pages: step forward or back with a User, jump to a page, store
 * two tokens, add the extra phone steps.
 */
package com.selriro.ewallet.view.authentication.registration;

import com.selriro.ewallet.model.data.User;

public interface RegistrationView {
    void nextStep(User user);

    void setRegisterNewMobileNumberToken(String registerNewMobileNumberToken);

    void previousStep(User user);

    void goToPage(int page);

    void setOtpToken(String otpToken);

    void showAddPhoneFragment();

    void showReplacePhoneFragment();
}
