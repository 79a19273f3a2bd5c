/*
 * Sends the forgot-username request for an Emirates ID through WalletApi and routes the
 * asynchronous reply to the attached ForgotUsernameView. attach stores the view and detach clears
 * it, and each callback checks for null, so a reply that arrives after detach is ignored. A
 * successful reply goes to showInfoMessage with its body. An error reply is parsed into a one-item
 * error list for showErrors, and a transport failure calls showNetworkError.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import com.selriro.ewallet.model.api.ApiErrorParser;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.request.ForgotUsernameRequest;
import com.selriro.ewallet.view.base.MessageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotUsernamePresenterImpl implements ForgotUsernamePresenter {
    private String tag = ForgotUsernamePresenter.class.getSimpleName();
    private ForgotUsernameView view;
    private WalletApi apiService;


    public ForgotUsernamePresenterImpl() {
        apiService = new WalletApiImpl();
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void attach(MessageView view) {
        // The cast throws ClassCastException if the attached MessageView is not a
        // ForgotUsernameView.
        this.view = (ForgotUsernameView) view;
    }

    @Override
    public void submitUsername(String emiratesId, boolean isEnglish) {
        ForgotUsernameRequest request = new ForgotUsernameRequest(emiratesId);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so the view can be updated directly.
        apiService.forgotUsername("API_KEY_PLACEHOLDER", request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (view != null)
                    if (response.isSuccessful()) {
                        view.showInfoMessage(response.body());
                    } else {
                        try {
                            ArrayList<String> errors = new ArrayList<>();
                            // If the error body cannot be parsed, the exception is printed and the
                            // view receives no message.
                            String error = ApiErrorParser.parseError(response.errorBody()).errorMessage;
                            errors.add(error);
                            view.showErrors(errors);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (view != null)
                    view.showNetworkError();
            }
        });
    }
}
