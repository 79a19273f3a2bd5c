/*
 * Implements WalletApi by forwarding each call to an ApiInterface proxy taken from RetrofitClient
 * at construction. No request is sent here; the methods only build Call objects. login is the only
 * method that reorders its arguments.
 */
package com.selriro.ewallet.model.api;

import com.selriro.ewallet.model.data.LoginModel;
import com.selriro.ewallet.model.data.ResetPasswordModel;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.data.request.ActivationCodeRequest;
import com.selriro.ewallet.model.data.request.AnswerRequest;
import com.selriro.ewallet.model.data.request.ForgotUsernameRequest;
import com.selriro.ewallet.model.data.request.InitResetPasswordRequest;
import com.selriro.ewallet.model.data.request.PostMobileNumRequest;
import com.selriro.ewallet.model.data.request.RegisterUserRequest;
import com.selriro.ewallet.model.data.response.DependentsResponse;
import com.selriro.ewallet.model.data.response.LoginResponse;
import com.selriro.ewallet.model.data.response.QuestionResponse;
import com.selriro.ewallet.model.data.response.RegistrationMobileResponse;
import com.selriro.ewallet.model.data.response.dependants.Nationality;
import com.selriro.ewallet.model.data.response.dependants.VisaType;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class WalletApiImpl implements WalletApi {

    /**
     * Fetched once per WalletApiImpl. Because getApiInterface makes a new proxy each time,
     * separate instances hold separate proxies over the same Retrofit and OkHttp client.
     */
    private ApiInterface service;

    public WalletApiImpl() {
        // The first construction anywhere creates the shared Retrofit, which reads the base URL
        // property at that moment.
        service = RetrofitClient.getApiInterface();
    }

    @Override
    public Call<UserProfile> getProfile(String key) {
        // Carries a Bearer header only once MIApplication.setToken has stored a token, since
        // AuthInterceptor adds it.
        return service.getProfile(key);
    }

    @Override
    public Call<String> completeResetPassword(String key, ResetPasswordModel model) {
        return service.completeResetPassword(key, model);
    }

    @Override
    public Call<RegistrationMobileResponse> registerId(String key, User user) {
        return service.registerId(key, user);
    }

    @Override
    public Call<String> sendMobileCode(String key, ActivationCodeRequest request) {
        return service.sendMobileCode(key, request);
    }

    @Override
    public Call<String> sendAnswers(String key, AnswerRequest request) {
        return service.sendAnswers(key, request);
    }

    @Override
    public Call<String> forgotUsername(String key, ForgotUsernameRequest request) {
        // Sent without a Bearer header even when a token is stored, because AuthInterceptor skips
        // this path.
        return service.forgotUsername(key, request);
    }

    @Override
    public Call<String> initResetPassword(String key, InitResetPasswordRequest request) {
        return service.initResetPassword(key, request);
    }

    @Override
    public Call<String> requestMobileCode(String key, PostMobileNumRequest request) {
        return service.requestMobileCode(key, request);
    }

    @Override
    public Call<JSONObject> registerUser(String key, RegisterUserRequest request) {
        return service.registerUser(key, request);
    }

    @Override
    public Call<LoginResponse> login(String key, String basicToken, LoginModel model) {
        // ApiInterface.login takes the Authorization value before apikey, so the arguments are
        // swapped here; keeping WalletApi's order would put the api key into the Authorization
        // header.
        return service.login(basicToken, key, model);
    }

    @Override
    public Call<List<VisaType>> getUserVisaType(String key) {
        return service.getUserVisaType(key);
    }

    @Override
    public Call<QuestionResponse> getQuestions(String key, User user) {
        return service.getQuestions(key, user);
    }

    @Override
    public Call<List<Nationality>> getUserNationality(String key) {
        return service.getUserNationality(key);
    }

    @Override
    public Call<DependentsResponse> getSponsors(String key) {
        return service.getSponsors(key);
    }
}
