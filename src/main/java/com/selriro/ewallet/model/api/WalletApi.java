/*
 * Mirrors all fourteen ApiInterface endpoints with the same return types but no HTTP annotations;
 * WalletApiImpl implements it by delegation. Each method returns a Call that has not been run, so
 * the caller decides between execute and enqueue. In every method, key is the value sent as the
 * apikey header.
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

/**
 * API interface for app<br>
 */
public interface WalletApi {

    Call<UserProfile> getProfile(
            String key);

    Call<String> completeResetPassword(
            String key,
            ResetPasswordModel model);

    Call<RegistrationMobileResponse> registerId(
            String key,
            User user);

    Call<String> sendMobileCode(
            String key,
            ActivationCodeRequest request);

    Call<String> sendAnswers(
            String key,
            AnswerRequest request);

    Call<String> forgotUsername(
            String key,
            ForgotUsernameRequest request);

    Call<String> initResetPassword(
            String key,
            InitResetPasswordRequest request);

    Call<String> requestMobileCode(
            String key,
            PostMobileNumRequest request);

    Call<JSONObject> registerUser(
            String key,
            RegisterUserRequest request);

    /**
     * The parameter order differs from ApiInterface.login: here key comes first and basicToken
     * second, and the implementation swaps them back.
     */
    Call<LoginResponse> login(
            String key,
            String basicToken,
            LoginModel model);


    Call<List<VisaType>> getUserVisaType(
            String key);

    Call<QuestionResponse> getQuestions(
            String key,
            User user);

    Call<List<Nationality>> getUserNationality(
            String key);


    Call<DependentsResponse> getSponsors(
            String key);

}
