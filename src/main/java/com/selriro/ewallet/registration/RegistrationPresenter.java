/*
 * Contract for the registration and verification flow: loading security questions and suggested
 * mobile numbers, requesting and submitting mobile codes, answering questions, and creating the
 * account.
 */
package com.selriro.ewallet.registration;

import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.request.ActivationCodeRequest;
import com.selriro.ewallet.model.data.request.AnswerRequest;
import com.selriro.ewallet.model.data.request.RegisterUserRequest;
import com.selriro.ewallet.presenter.Presenter;

public interface RegistrationPresenter extends Presenter {
    void loadQuestions(User user);

    void loadMobileNumbers(User user, boolean resetContents);

    void submitActivationCode(ActivationCodeRequest request);

    void submitAnswer(AnswerRequest request);

    void registerUser(RegisterUserRequest request);

    void submitMobileNumber(String requestMobileNumber);
}
