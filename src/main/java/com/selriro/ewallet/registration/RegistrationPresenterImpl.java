/*
 * Drives each registration step as an asynchronous Retrofit call and reports the outcome to the
 * attached verification view. Every request method follows the same order: show progress and
 * disable controls, enqueue the call, then in the callback report success or a parsed API error,
 * and finally hide progress and re-enable controls. attach must run before any request method,
 * because those methods use the view at once. detach clears the view, and each callback then
 * returns early without touching it. Transport failures only restore the controls and show no
 * error.
 */
package com.selriro.ewallet.registration;

import com.selriro.ewallet.model.api.ApiErrorParser;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.request.ActivationCodeRequest;
import com.selriro.ewallet.model.data.request.AnswerRequest;
import com.selriro.ewallet.model.data.request.PostMobileNumRequest;
import com.selriro.ewallet.model.data.request.RegisterUserRequest;
import com.selriro.ewallet.model.data.response.QuestionResponse;
import com.selriro.ewallet.model.data.response.RegistrationMobileResponse;
import com.selriro.ewallet.presenter.BasePresenter;
import com.selriro.ewallet.view.authentication.registration.fragments.VerificationView;
import com.selriro.ewallet.view.base.MessageView;

import app.logging.Logger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationPresenterImpl extends BasePresenter implements RegistrationPresenter {
    /**
     * Supplied through the constructor, so the caller chooses the API implementation.
     */
    private final WalletApi apiService;
    /**
     * Set by attach and cleared by detach; it is the only channel back to the UI.
     */
    private VerificationView fragment;

    public RegistrationPresenterImpl(WalletApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void detach() {
        super.detach();
        fragment = null;
    }

    @Override
    public void loadQuestions(User user) {
        // Progress plus disabled controls block repeat input while the call is in flight; every
        // callback path below undoes both.
        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);

        Call<QuestionResponse> questionCall = apiService.getQuestions("YOUR_API_KEY", user);

        questionCall.enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                // The view may have been detached while the call was pending; returning here
                // avoids touching a released view.
                if (fragment == null) return;
                Logger.debug("onResponse: registerId " + response.isSuccessful());
                if (response.isSuccessful()) {
                    QuestionResponse questionResponse = response.body();
                    // A successful reply without a question list shows nothing but still restores
                    // the controls below.
                    if (questionResponse.questions != null) {
                        fragment.showQuestion(questionResponse);
                    }
                } else {
                    // A non-2xx reply carries an error body, which ApiErrorParser converts into
                    // the value passed to showApiError.
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                }

                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                // Transport failures, such as no connection or a cancelled call, arrive here; only
                // the controls are restored, and no message is shown.
                if (fragment == null) return;
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }
        });

    }

    @Override
    public void loadMobileNumbers(User user, final boolean resetContents) {
        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);
        // Mobile number suggestions for the given user come from the registerId endpoint.
        Call<RegistrationMobileResponse> mobileNumbersCall = apiService.registerId("YOUR_API_KEY", user);

        mobileNumbersCall.enqueue(new Callback<RegistrationMobileResponse>() {
            @Override
            public void onResponse(Call<RegistrationMobileResponse> call, Response<RegistrationMobileResponse> response) {
                if (fragment == null) return;
                Logger.debug("onResponse: is success %s", response.isSuccessful());
                if (response.isSuccessful()) {
                    RegistrationMobileResponse mobileResponse = response.body();
                    if (mobileResponse.mobileNumbers != null)
                        fragment.showSuggestions(mobileResponse.mobileNumbers);
                } else {
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                    // When resetContents is true, a rejected request also clears the user's input;
                    // a transport failure never does.
                    if (resetContents) {
                        fragment.resetInput();
                    }
                }
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }

            @Override
            public void onFailure(Call<RegistrationMobileResponse> call, Throwable t) {
                if (fragment == null) return;
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }
        });
    }

    @Override
    public void submitActivationCode(ActivationCodeRequest request) {


        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);

        // Sends the activation code; the reply body is read as a plain string.
        Call<String> activationCodeCall = apiService.sendMobileCode("YOUR_API_KEY", request);

        activationCodeCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (null == fragment) return;
                if (response.isSuccessful()) {
                    String token = response.body();

                    // On success the returned string is passed on as the new token before the code
                    // is reported as accepted, so the view receives the token first.
                    fragment.onMobileChanged(token);
                    fragment.onCodeAccepted();
                } else {
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                }
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (null == fragment) return;
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);

            }
        });
    }

    @Override
    public void submitAnswer(AnswerRequest request) {
        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);

        Call<String> call = apiService.sendAnswers("YOUR_API_KEY", request);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (fragment == null) return;
                Logger.debug("onResponse: registerId " + response.isSuccessful());
                if (response.isSuccessful()) {
                    String answerResponse = response.body();
                    // The reply string goes to onVerified unchanged, whatever its content.
                    fragment.onVerified(answerResponse);
                    Logger.debug("onResponse: " + answerResponse);
                } else {
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                }
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (fragment == null) return;
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }
        });
    }

    @Override
    public void registerUser(RegisterUserRequest request) {
        // Like the other steps, this disables controls until the callback runs; a presenter with
        // no attached view fails here.
        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);

        Call<JSONObject> registerUserCall = apiService.registerUser("YOUR_API_KEY", request);
        // Only this request is recorded in the inherited calls collection; the other methods
        // enqueue their calls without it.
        calls.add(registerUserCall);
        registerUserCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (null == fragment) return;
                // A successful status is enough here; the JSON body is not read.
                if (response.isSuccessful()) {
                    fragment.onRegistered();
                } else {
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                }

                // Same restore as in the other callbacks, except that controls are enabled before
                // progress is hidden.
                fragment.setControlsEnabled(true);
                fragment.setProgressVisible(false);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (null == fragment) return;
                fragment.setControlsEnabled(true);
                fragment.setProgressVisible(false);

            }
        });


    }

    @Override
    public void attach(MessageView baseView) {
        Logger.debug("onAttachView: " + baseView);
        // The cast throws unless the view implements VerificationView.
        fragment = (VerificationView) baseView;
    }

    @Override
    public void submitMobileNumber(String mobileNumber) {

        fragment.setProgressVisible(true);
        fragment.setControlsEnabled(false);

        // The bare number is wrapped in a PostMobileNumRequest for the code request.
        Call<String> postMobileNumberCall = apiService.requestMobileCode("YOUR_API_KEY", new PostMobileNumRequest(mobileNumber));

        postMobileNumberCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (fragment == null) return;
                // A failed status shows the parsed error and does not call onMobileChanged.
                // Success passes the reply string to onMobileChanged as the new token, without the
                // onCodeAccepted call that submitActivationCode makes.
                if (!response.isSuccessful())
                    fragment.showApiError(ApiErrorParser.parseError(response.errorBody()));
                else {
                    String token = response.body();

                    fragment.onMobileChanged(token);
                }
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // As in the other callbacks, a transport failure only re-enables the form.
                if (fragment == null) return;
                fragment.setProgressVisible(false);
                fragment.setControlsEnabled(true);
            }
        });
    }
}
