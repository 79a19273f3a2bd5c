/*
 * Sends a password reset to the wallet API and routes the outcome to the attached view. attach
 * stores the view and detach clears it. The asynchronous callbacks check that field, so a reply
 * arriving after detach is logged but shown nowhere. A success, an error response and a transport
 * failure each go to a different view method.
 */
package com.selriro.ewallet.presenter.password;

import com.selriro.ewallet.model.api.ApiErrorParser;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.ResetPasswordModel;
import com.selriro.ewallet.view.base.MessageView;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {

    private ResetPasswordView view;
    private WalletApi api = new WalletApiImpl();

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void resetPassword(ResetPasswordModel model, boolean english) {

        // The call is queued asynchronously, so this method returns before any view method runs.
        Call<String> call = api.completeResetPassword("YOUR_API_KEY", model);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (view != null) {
                    if (response.isSuccessful()) {
                        Timber.d("resetPassword onResponse: success");
                        view.showResetSuccess(model);
                    } else {
                        Timber.d("resetPassword onResponse: error");
                        // A non-2xx reply still carries a body, and ApiErrorParser turns it into
                        // the ApiError the view shows.
                        view.showError(ApiErrorParser.parseError(response.errorBody()));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("onFailure: call " + call + " error " + t);
                if (view != null) {
                    view.showNetworkError();
                }
            }
        });
    }

    @Override
    public void attach(MessageView view) {
        // The cast throws ClassCastException unless the view also implements ResetPasswordView.
        this.view = (ResetPasswordView) view;
    }
}
