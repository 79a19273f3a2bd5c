/*
 * Request body for recovering a username; Gson writes its single field under the JSON key
 * emiratesId.
 */
package com.selriro.ewallet.model.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotUsernameRequest {

    @Expose
    @SerializedName("emiratesId")
    private String emiratesId;

    public ForgotUsernameRequest(String emiratesId) {
        this.emiratesId = emiratesId;
    }
}
