/*
 * Turns an error response body into an ApiError using the shared Retrofit's Gson converter, so
 * error JSON is read with the same Expose-only field rules as normal responses.
 */
package com.selriro.ewallet.model.api;

import com.selriro.ewallet.model.data.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converting okhttp {@link ResponseBody} to specific {@link ApiError}
 */

public class ApiErrorParser {

    public static ApiError parseError(ResponseBody responseBody) {
        ApiError error = null;
        // Read and parse failures are logged and not rethrown, and a NullPointerException, for
        // example from a null body, is handled the same way; callers then get null and must check
        // for it.
        try {
            Converter<ResponseBody, ApiError> errorConverter = RetrofitClient.getRetrofit().responseBodyConverter(
                    ApiError.class, new Annotation[0]);
            error = errorConverter.convert(responseBody);
        } catch (IOException | NullPointerException e) {
            timber.log.Timber.e(e);
        }
        return error;
    }
}
