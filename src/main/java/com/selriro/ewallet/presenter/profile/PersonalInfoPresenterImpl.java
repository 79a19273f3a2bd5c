/*
 * Loads the user profile for a view: from the API when the device is online, and from the local
 * DBFlow table when it is not. fetchProfile checks connectivity first. When offline it reports a
 * network error and falls back to loadProfileFromDb, whose callback may call fetchProfile again
 * once connectivity returns. Both paths share the view field that attach sets and detach clears,
 * and the asynchronous callbacks check it before use.
 */
package com.selriro.ewallet.presenter.profile;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.BasePresenter;
import com.selriro.ewallet.util.NetworkUtils;
import com.selriro.ewallet.view.base.MessageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInfoPresenterImpl extends BasePresenter implements PersonalInfoPresenter {

    private String tag = "PersonalInfoPresenter";
    private PersonalInfoView view;
    private WalletApi api = new WalletApiImpl();

    @Override
    public void detach() {
        // The base class is detached first, then the view is cleared so that later callbacks find
        // null.
        super.detach();
        view = null;
    }

    @Override
    public void attach(MessageView view){
        this.view = (PersonalInfoView) view;
    }

    @Override
    public void fetchProfile() {

        // Unlike the callbacks, this branch uses the view without a null check, so fetchProfile
        // needs an attached view when the device is offline.
        if (!NetworkUtils.isConnected(MIApplication.getInstance())) {
            view.showNetworkError();
            loadProfileFromDb();
            return;
        }

        Call<UserProfile> profile = api.getProfile("YOUR_API_KEY");
        profile.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    if (PersonalInfoPresenterImpl.this.view != null){
                        PersonalInfoPresenterImpl.this.view.showProfile(response.body());
                    }
                } else{
                    // Only a 401 produces a message; any other unsuccessful status leaves the view
                    // unchanged.
                    if (response.code() == 401 && PersonalInfoPresenterImpl.this.view != null) {
                        PersonalInfoPresenterImpl.this.view.showErrorMessage("User unauthorized");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                if (PersonalInfoPresenterImpl.this.view != null) {
                    // A transport failure shows the exception's own text, unlike the fixed text
                    // used for a 401.
                    PersonalInfoPresenterImpl.this.view.showErrorMessage(t.getMessage());
                }
            }
        });
    }

    public void loadProfileFromDb(){

        // Runs a single-row select in a DBFlow background transaction; the result arrives in
        // onSingleQueryResult.
        SQLite.select()
                .from(UserProfile.class)
                .async()
                .querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<UserProfile>() {
                    public void handleProfile(QueryTransaction transaction, UserProfile profile){

                        // Detached while the query ran: there is no view to deliver to.
                        if (PersonalInfoPresenterImpl.this.view == null) return;

                        if (profile != null){
                            PersonalInfoPresenterImpl.this.view.showProfile(profile);
                        } else if (NetworkUtils.isConnected(MIApplication.getInstance())) {
                            // No stored row: ask the API once the device is connected again. While
                            // offline the network error already shown stands.
                            fetchProfile();
                        }

                    }

                    @Override
                    public void onSingleQueryResult(QueryTransaction transaction, UserProfile profile) {
                         // The query result, which is null when the table has no row, goes through
                         // handleProfile.
                         handleProfile(transaction, profile);
                    }
                }).execute();
    }
}
