/*
 * Gson fills accessToken from the JSON key access_token; with no setter, only deserialization can
 * set it.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What login returns: the bearer token for the calls that need one.
 */
public class LoginResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
