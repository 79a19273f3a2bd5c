/*
 * Builds one lazily created Retrofit instance shared by ApiInterface proxies and ApiErrorParser.
 * Its OkHttp client has an auth interceptor, body logging in debug builds and five-minute connect
 * and read timeouts, and its Gson converter maps only fields marked with Expose. The base URL
 * comes from the ewallet.api.url system property, with a built-in default. AuthInterceptor reads
 * the current token from the application session on each request, so a token set after startup
 * applies to later calls.
 */
package com.selriro.ewallet.model.api;

import android.text.TextUtils;

import ae.uaewallet.android.BuildConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selriro.ewallet.global.MIApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    private static ApiInterface apiInterface;

    /**
     * Creates a new ApiInterface proxy on every call over the shared Retrofit; the static field
     * keeps only the latest one.
     */
    public static ApiInterface getApiInterface() {
        apiInterface = getRetrofit().create(ApiInterface.class);
        return apiInterface;
    }

    public static Retrofit getRetrofit() {
        // Lazy creation without locking: the first caller builds the instance that all later
        // callers get, and the base URL property is read only at that moment.
        if (retrofit == null) {
            retrofit = createRetrofit();
        }
        return retrofit;
    }

    private static Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // request bodies and auth headers carry credentials, so they are only logged in debug builds
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Auth comes before logging, so in debug builds the logged request already carries the
        // Bearer header.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .build();

        // Fields without Expose are skipped when sending and when reading, so a model field needs
        // the annotation to appear on the wire.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ewallet.api.url", "https://api.ewallet.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }


    /**
     * This class intercepts the original request, modify it and then continue.
     * Adding Authorization in the Http Header
     */
    public static class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            String token = MIApplication.getInstance().getSession().getUserAuthToken();
            // With no token (null or empty), every request goes out unchanged. Otherwise any URL
            // containing one of the four listed segments is also sent unchanged, matched by
            // substring on the full URL. For example, users/profile with token abc gets the header
            // "Authorization: Bearer abc".
            if (!TextUtils.isEmpty(token) && !chain.request().url().toString().contains("v1/UChannel/login")
                    && !chain.request().url().toString().contains("v1/UChannel/password/renewstart")
                    && !chain.request().url().toString().contains("v1/UChannel/password/renewcomplete")
                    && !chain.request().url().toString().contains("v1/UChannel/users/username/forget/init")
            ) {
                final Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Authorization", "Bearer " + token);
                response = chain.proceed(builder.build());
            } else {
                response = chain.proceed(chain.request());
            }
            return response;
        }
    }
}
