/*
 * Runs sign-in as a chain of asynchronous Retrofit calls that report to the attached LoginView. On
 * success login hands the token to the view and keeps progress on; on error it restores the
 * controls and hides progress. The fetched profile goes to the view, which passes it back to
 * saveUserProfile to end the login, while loadLookupData fills UserCache in the background. Every
 * answer is dropped once detach has cleared the view, but no call is cancelled.
 */
package com.selriro.ewallet.presenter.login;

import android.text.TextUtils;

import com.selriro.ewallet.global.UserCache;
import com.selriro.ewallet.model.api.ApiErrorParser;
import com.selriro.ewallet.model.api.WalletApi;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.LoginModel;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.data.response.LoginResponse;
import com.selriro.ewallet.model.data.response.dependants.Nationality;
import com.selriro.ewallet.model.data.response.dependants.VisaType;
import com.selriro.ewallet.view.authentication.loginization.LoginView;
import com.selriro.ewallet.view.base.MessageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login flow for LoginFragment: login answers onLoginSuccess with the token, the fragment stores
 * it and asks for the profile and the lookups; the saved profile finishes the login.
 */
public class LoginPresenterImpl implements LoginPresenter {

    /**
     * The key every other presenter sends in the apikey header.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * LoginFragment shows its "details could not be retrieved" text for this first message.
     */
    private static final String USER_INFO_ERROR = "USER_INFO_ERROR";

    private final WalletApi api;
    /**
     * Set by attach, cleared by detach; callbacks that find it null drop their answer.
     */
    private LoginView view;

    /**
     * The api is handed in, so the caller chooses which WalletApi is used.
     */
    public LoginPresenterImpl(WalletApi api) {
        this.api = api;
    }

    @Override
    public void attach(MessageView view) {
        // The cast throws ClassCastException unless the view implements LoginView.
        this.view = (LoginView) view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * The user name and password go both as HTTP Basic credentials and in the body; dubaiIdTab
     * marks a Dubai ID account (myid). english is not sent: the errors shown are the app's own
     * strings, already in the app language.
     */
    @Override
    public void login(String user, String password, boolean dubaiIdTab, boolean english) {
        // Precondition: attach has been called, because the view is used here before the request
        // is sent.
        view.showProgress(true);
        view.enableLoginControls(false);
        // The string "password" is a fixed value in the second position; the user's actual
        // password is the last argument.
        LoginModel model = new LoginModel(user, "password", null, dubaiIdTab, password);
        // Credentials.basic builds the Authorization header value: "Basic " followed by the Base64
        // of user:password.
        api.login(API_KEY, Credentials.basic(user, password), model).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (view == null) return;
                // A 2xx answer with no body is treated as a failure too.
                if (response.isSuccessful() && response.body() != null) {
                    // Progress stays on: the profile is fetched next.
                    view.onLoginSuccess(response.body().getAccessToken());
                } else {
                    ApiError error = ApiErrorParser.parseError(response.errorBody());
                    view.showProgress(false);
                    view.enableLoginControls(true);
                    // A null error or a null message reaches showErrorMessage as null, and the
                    // view decides how to show it.
                    view.showErrorMessage(error == null ? null : error.errorMessage);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // This runs only when no HTTP answer arrived, for example on no network, a timeout
                // or a cancelled call; server errors go through onResponse instead.
                if (view == null) return;
                view.enableLoginControls(true);
                view.showNetworkError();
            }
        });
    }

    @Override
    public void fetchUserProfile() {
        api.getProfile(API_KEY).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (view == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Progress is not turned off on success; the view goes on to save the profile.
                    view.onProfileLoaded(response.body());
                } else {
                    // The fragment shows the first line as its own text and the server's
                    // message, when there is one, below it.
                    ArrayList<String> errors = new ArrayList<>();
                    errors.add(USER_INFO_ERROR);
                    ApiError error = ApiErrorParser.parseError(response.errorBody());
                    // For example, an error body that parses to the message "Service down" gives
                    // ["USER_INFO_ERROR", "Service down"], while an unparsable or empty body gives
                    // just ["USER_INFO_ERROR"].
                    if (error != null && !TextUtils.isEmpty(error.errorMessage)) {
                        errors.add(error.errorMessage);
                    }
                    view.showProgress(false);
                    view.enableLoginControls(true);
                    view.showErrors(errors);
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                if (view == null) return;
                view.enableLoginControls(true);
                view.showNetworkError();
            }
        });
    }

    /**
     * Saved before the login finishes: the home and profile screens read the profile from the
     * UserProfile table as soon as the login screen has closed.
     */
    @Override
    public void saveUserProfile(UserProfile profile) {
        // profile.save() runs whether or not a view is attached, so the stored row is updated even
        // if the screen has already gone.
        profile.save();
        if (view != null) view.finishLogin();
    }

    /**
     * Fills UserCache for the screens that show visa types and nationalities. Failures leave the
     * cache as it was; the login itself does not wait for these.
     */
    @Override
    public void loadLookupData() {
        // The two lookups are independent, and either may finish first; neither checks the view,
        // because they only write to UserCache.
        api.getUserVisaType(API_KEY).enqueue(new Callback<List<VisaType>>() {
            @Override
            public void onResponse(Call<List<VisaType>> call, Response<List<VisaType>> response) {
                if (response.isSuccessful()) {
                    // response.body() goes in as it is, so an empty 2xx body passes null to the
                    // cache.
                    UserCache.getInstance().setVisaTypes(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<VisaType>> call, Throwable t) {
            }
        });
        api.getUserNationality(API_KEY).enqueue(new Callback<List<Nationality>>() {
            @Override
            public void onResponse(Call<List<Nationality>> call, Response<List<Nationality>> response) {
                if (response.isSuccessful()) {
                    UserCache.getInstance().setNationalities(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Nationality>> call, Throwable t) {
            }
        });
    }
}
