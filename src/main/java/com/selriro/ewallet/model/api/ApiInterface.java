/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects: profile, login, registration,
 * mobile and question verification, username and password recovery, lookup lists and dependents.
 * Each method takes the apikey header value, and each POST sends its request object as a JSON body
 * through the Gson converter. Paths are relative to the base URL set in RetrofitClient. There,
 * AuthInterceptor adds a Bearer token to every path except login, the two password renewal steps
 * and the forgotten-username step.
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * API calls.
 */
public interface ApiInterface {

    @GET("v1/UChannel/users/profile")
    Call<UserProfile> getProfile(
            @Header("apikey") String key);

    /**
     * AuthInterceptor skips this path, so it goes out without a Bearer header even when a token is
     * stored; the same holds for renewstart and username/forget/init.
     */
    @POST("v1/UChannel/password/renewcomplete")
    Call<String> completeResetPassword(
            @Header("apikey") String key,
            @Body ResetPasswordModel model);

    @POST("v1/UChannel/users/mobile")
    Call<RegistrationMobileResponse> registerId(
            @Header("apikey") String key,
            @Body User user);

    @POST("v1/UChannel/users/mobile/verification/check")
    Call<String> sendMobileCode(
            @Header("apikey") String key,
            @Body ActivationCodeRequest request);

    @POST("v1/UChannel/users/question/verification/check")
    Call<String> sendAnswers(
            @Header("apikey") String key,
            @Body AnswerRequest request);

    @POST("v1/UChannel/users/username/forget/init")
    Call<String> forgotUsername(
            @Header("apikey") String key,
            @Body ForgotUsernameRequest request);

    @POST("v1/UChannel/password/renewstart")
    Call<String> initResetPassword(
            @Header("apikey") String key,
            @Body InitResetPasswordRequest request);

    @POST("v1/UChannel/users/mobile/verification/init")
    Call<String> requestMobileCode(
            @Header("apikey") String key,
            @Body PostMobileNumRequest request);

    @POST("v1/UChannel/users")
    Call<JSONObject> registerUser(
            @Header("apikey") String key,
            @Body RegisterUserRequest request);

    /**
     * The only endpoint that takes an explicit Authorization header. AuthInterceptor never adds a
     * Bearer header to the login path, so this basicToken is the only Authorization value sent.
     */
    @POST("v1/UChannel/login")
    Call<LoginResponse> login(
            @Header("Authorization") String basicToken,
            @Header("apikey") String key,
            @Body LoginModel model);

    /**
     * The lookup id is a fixed path segment, and the result is a list of VisaType of the kind
     * UserCache can hold.
     */
    @GET("v1/UChannel/lookups/F278CB4C7C81429496D75807E7E7DD11/items")
    Call<List<VisaType>> getUserVisaType(
            @Header("apikey") String key);


    @POST("v1/UChannel/users/question/verification/init")
    Call<QuestionResponse> getQuestions(
            @Header("apikey") String key,
            @Body User user);

    /**
     * Follows the same fixed-path lookup pattern as visa types and returns the nationality list.
     */
    @GET("v1/UChannel/lookups/eCountryLookup/systems/0E56E4FE722847BCBD4F2569E2C87E14/items")
    Call<List<Nationality>> getUserNationality(
            @Header("apikey") String key);


    /**
     * Dependents come back wrapped in DependentsResponse instead of as a bare list like the
     * lookups.
     */
    @GET("v1/UChannel/users/dependents")
    Call<DependentsResponse> getSponsors(
            @Header("apikey") String key);

}
