/*
 * Gson request body that sends a username and an emiratesId string under the matching JSON keys,
 * with a constructor and plain accessors.
 */
package com.selriro.ewallet.model.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitResetPasswordRequest {


    @Expose
    @SerializedName("username")
    private String username;


    @Expose
    @SerializedName("emiratesId")
    private String emiratesId;

    /**
     * Both values are stored as given with no null or empty check, so a null argument is left out
     * of the JSON under Gson's default null handling.
     */
    public InitResetPasswordRequest(String username, String emiratesId) {
        this.username = username;
        this.emiratesId = emiratesId;
    }

    public String getEmiratesId() {
        return emiratesId;
    }

    public String getUsername() {
        return username;
    }

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
