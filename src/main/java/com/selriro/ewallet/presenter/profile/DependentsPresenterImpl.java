/*
 * Fetches the dependents list from the sponsors endpoint and hands it to the attached view. attach
 * sets the view and detach clears it. Inside the asynchronous callbacks the view is read only
 * after a null check, so a result that arrives after detach is dropped.
 */
package com.selriro.ewallet.presenter.profile;

import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.response.DependentsResponse;
import com.selriro.ewallet.view.base.MessageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DependentsPresenterImpl implements DependentsPresenter {

    private String tag = DependentsPresenter.class.getSimpleName();
    private DependentsView view;
    private WalletApi api = new WalletApiImpl();

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void attach(MessageView messageView) {
        this.view = (DependentsView) messageView;
    }

    @Override
    public void fetchDependents() {
        // The request is enqueued, so the callbacks below run later and may find the view already
        // detached.
        Call<DependentsResponse> sponsors = api.getSponsors("YOUR_API_KEY");

        sponsors.enqueue(new Callback<DependentsResponse>() {
            @Override
            public void onResponse(Call<DependentsResponse> call, Response<DependentsResponse> response) {

                if (DependentsPresenterImpl.this.view != null) {

                    // A successful reply with no body is handled like an error response, so
                    // showDependents never receives null.
                    if (response.isSuccessful() && response.body()!= null) {
                        DependentsPresenterImpl.this.view.showDependents(response.body());
                    } else {
                        DependentsPresenterImpl.this.view.showErrorMessage("");
                    }

                }

            }

            @Override
            public void onFailure(Call<DependentsResponse> call, Throwable t) {

                // A transport failure makes the same showErrorMessage call as a bad response, so
                // the view cannot tell the two apart.
                if (DependentsPresenterImpl.this.view != null){
                    DependentsPresenterImpl.this.view.showErrorMessage("");
                }

            }
        });

    }

}
