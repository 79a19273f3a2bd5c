/*
 * Gson request body that pairs a one-time code with its token, sent under the JSON keys otpCode
 * and otpToken.
 */
package com.selriro.ewallet.model.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationCodeRequest {

    @Expose
    @SerializedName("otpCode")
    String otpCode;

    @Expose
    @SerializedName("otpToken")
    String otpToken;

    /**
     * The second argument is stored in otpToken; no value is checked here, so null or empty
     * strings are passed through as given.
     */
    public ActivationCodeRequest(String otpCode, String token) {
        this.otpCode = otpCode;
        this.otpToken = token;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}
