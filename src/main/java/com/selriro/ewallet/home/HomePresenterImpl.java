/*
 * Feeds the home screen from the locally stored user profile and from the application's login
 * state. Both load methods run the same asynchronous single-row database query. They differ only
 * in which view callback receives the row: onProfileLoaded for the first display,
 * onProfileRefreshed for a refresh. The view reference is set by attach and cleared by detach, and
 * the query callbacks read it when they fire, so results that arrive after detach are dropped.
 */
package com.selriro.ewallet.home;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.BasePresenter;
import com.selriro.ewallet.util.LanguageUtils;
import com.selriro.ewallet.view.base.MessageView;
import com.selriro.ewallet.view.home.HomeView;

public class HomePresenterImpl extends BasePresenter implements HomePresenter{


    /**
     * Null until attach and again after detach; both query callbacks check it before use.
     */
    private HomeView view;
    private Transaction transaction;
    private WalletApi apiService;

    public HomePresenterImpl() {
        apiService = new WalletApiImpl();
    }

    @Override
    public void detach() {
        super.detach();
        view = null;

        if (transaction != null)
            transaction.cancel();
    }

    @Override
    public void attach(MessageView baseView) {
        // The cast throws ClassCastException unless the view passed in implements HomeView.
        view = (HomeView) baseView;
    }

    @Override
    public boolean isLoggedIn() {
        // Any non-null token held by the application counts as logged in.
        return MIApplication.getInstance().getToken() != null;
    }

    @Override
    public void loadProfile() {

        SQLite.select().from(UserProfile.class)
                .async()
                .querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<UserProfile>() {
                    @Override
                    public void onSingleQueryResult(QueryTransaction transaction, UserProfile tResult) {
                        handleResult(transaction, tResult);
                    }

                    private void handleResult(QueryTransaction transaction, UserProfile tResult) {
                        // An empty table yields a null row, which is ignored, so the view is not
                        // notified at all.
                        if (null != tResult)
                            if (view != null) view.onProfileLoaded(tResult);
                    }
                })
                .execute();
    }

    @Override
    public void loadProfileDetails() {


        SQLite.select().from(UserProfile.class)
                .async()
                .querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<UserProfile>() {
                    @Override
                    public void onSingleQueryResult(QueryTransaction transaction, UserProfile tResult) {
                        handleResult(transaction, tResult);
                    }

                    private void handleResult(QueryTransaction transaction, UserProfile tResult) {
                        // Same filtering as in loadProfile, but the row goes to onProfileRefreshed
                        // instead.
                        if (null != tResult)
                            if (view != null) view.onProfileRefreshed(tResult);
                    }
                })
                .execute();
    }

    @Override
    public String getDisplayName(UserProfile userProfile) {

        String name = "";

        // A null profile or a null name leaves the result as the empty string.
        if (userProfile != null && userProfile.getName() != null) {
            try {
                // Picks the English or Arabic name from the current language; a
                // NullPointerException raised inside this choice also leaves the empty string.
                name = LanguageUtils.isEnglish() ?
                        userProfile.getName().getNameInEnglish() :
                        userProfile.getName().getNameInArabic();
            } catch (NullPointerException ignored) {

            }
        }
        return name;
    }
}
