package com.selriro.ewallet.model.data.response;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

import java.util.List;

public class CaptchaResponse {

    @a_2
    @c_2(a = "captcha")
    private String captcha;

    @a_2
    @c_2(a = "errors") private List<com.selriro.ewallet.model.data.Error> errors;

    public String getCaptcha() {
        return captcha;
    }

    /**
     * This has no setter, and the list may be null if the response carried no errors.
     */
    public List<com.selriro.ewallet.model.data.Error> getErrors() {
        return errors;
    }

    /**
     * A null list and an empty list both count as no error.
     */
    public boolean hasError() {
        return errors != null && errors.size()>0;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
