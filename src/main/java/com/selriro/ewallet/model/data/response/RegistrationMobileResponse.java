/*
 * Gson response body whose only content is a public list of mobile number strings, which is null
 * when the key is absent.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationMobileResponse {

    @Expose
    @SerializedName("mobileNumbers")
    public List<String> mobileNumbers;
}
