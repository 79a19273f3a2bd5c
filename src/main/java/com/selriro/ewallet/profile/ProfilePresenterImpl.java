/*
 * Reads the stored user profile from the local database with an asynchronous query and hands it to
 * the attached profile view. The view is held between attach and detach, and the query callback
 * checks it, so a result that arrives after detach is dropped.
 */
package com.selriro.ewallet.profile;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.BasePresenter;
import com.selriro.ewallet.view.base.MessageView;

public class ProfilePresenterImpl extends BasePresenter implements ProfilePresenter{


    private String tag = ProfilePresenter.class.getSimpleName();
    private ProfileView view;

    public ProfilePresenterImpl() {
    }

    @Override
    public void detach() {
        super.detach();
        view=null;
    }

    @Override
    public void attach(MessageView baseView) {
      // ProfileView does not extend MessageView, so the object passed here must implement both, or
      // the cast throws.
      view=(ProfileView) baseView;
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
                        // Nothing is shown when the table has no row.
                        if (null != tResult)
                            if (view != null) view.showProfile(tResult);
                    }
                })
                .execute();
    }
}
