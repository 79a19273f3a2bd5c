/*
 * Gson response body with a captcha string and an optional list of errors; hasError tells callers
 * whether the errors list has any entries.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptchaResponse {

    @Expose
    @SerializedName("captcha")
    private String captcha;

    @Expose
    @SerializedName("errors") private List<com.selriro.ewallet.model.data.Error> errors;

    public String getCaptcha() {
        return captcha;
    }

    public List<com.selriro.ewallet.model.data.Error> getErrors() {
        return errors;
    }

    /**
     * Treats a missing errors array (null) and an empty one alike as no error; only a list with at
     * least one entry counts.
     */
    public boolean hasError() {
        return errors != null && errors.size()>0;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
