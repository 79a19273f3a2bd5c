/*
 * Sends the request that starts a reset for a user name and Emirates ID, then routes the answer to
 * the attached ForgotPasswordView. A success body goes to onResetSuccess, a server error is parsed
 * into an ApiError for showError, and a transport failure becomes showNetworkError.
 */
package com.selriro.ewallet.presenter.forgotpassword;

import com.selriro.ewallet.model.api.ApiErrorParser;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.request.InitResetPasswordRequest;
import com.selriro.ewallet.view.base.MessageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates its own WalletApiImpl and does not extend BasePresenter, so detach only drops the view.
 */
public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter{

    private String tag = ForgotPasswordPresenter.class.getSimpleName();
    private ForgotPasswordView view;
    /**
     * The Api service.
     */
    private WalletApi apiService;
    /**
     * Each instance builds its own WalletApiImpl; no api can be passed in.
     */
    public ForgotPasswordPresenterImpl(){
    apiService=new WalletApiImpl();

    }
    @Override
    public void detach() {
        view=null;
    }

    @Override
    public void attach(MessageView baseView) {
        // baseView must implement ForgotPasswordView or the cast throws ClassCastException.
        view = (ForgotPasswordView) baseView;
    }

    @Override
    public void resetPassword(String username,String confirm,String emiratesId, boolean english) {

        InitResetPasswordRequest request=new InitResetPasswordRequest(username,emiratesId);
        Call<String> initResetPasswordCall = apiService.initResetPassword("YOUR_API_KEY", request);
        // The Call is not stored, so the null check on view is all that keeps a late answer away
        // from a screen that has gone.
        initResetPasswordCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A response after detach finds view null and is ignored.
                if (view == null) return;

                if (response.isSuccessful()) {
                    // The body is the server's message string and is passed to the view unchanged;
                    // an empty 2xx body gives null.
                    String msg = response.body();
                    view.onResetSuccess(msg);
                } else {
                    // Any non-2xx answer, such as a 400, lands here rather than in onFailure,
                    // which fires only when no HTTP response arrives at all.
                    ApiError apiError=ApiErrorParser.parseError(response.errorBody());
                  view.showError(apiError);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (view != null) view.showNetworkError();
            }
        });
    }
}
