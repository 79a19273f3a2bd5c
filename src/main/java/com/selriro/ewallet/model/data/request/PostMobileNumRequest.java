/*
 * Request body that sends one mobile number, set once in the constructor and written by Gson under
 * mobileNumber.
 */
package com.selriro.ewallet.model.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostMobileNumRequest {

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public PostMobileNumRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
