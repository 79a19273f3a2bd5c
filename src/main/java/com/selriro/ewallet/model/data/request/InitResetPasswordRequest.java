package com.selriro.ewallet.model.data.request;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * Neither value is checked, so null or empty username and emiratesId pass through unchanged.
 */
public class InitResetPasswordRequest {


    @a_2
    @c_2(a = "username")
    private String username;


    @a_2
    @c_2(a = "emiratesId")
    private String emiratesId;

    /**
     * Argument order is username first, then emiratesId.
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
