/*
 * Carries login request fields that Gson writes under the JSON keys username, grant_type, scope,
 * myid and password. The constructor sets all five at once, and the setters change them one at a
 * time.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName(value = "username")
    @Expose
    private String username;

    @SerializedName(value = "grant_type")
    @Expose
    private String grant_type;

    @SerializedName(value = "scope")
    @Expose
    private String scope;

    /**
     * This is Boolean rather than boolean, so the field can stay null; whether Gson then writes
     * the key depends on how the Gson instance treats nulls.
     */
    @SerializedName(value = "myid")
    @Expose
    private Boolean myid;

    @SerializedName(value = "password")
    @Expose
    private String password;

    public LoginModel(String username, String grant_type, String scope, Boolean myid, String password) {
        this.username = username;
        this.grant_type = grant_type;
        this.scope = scope;
        this.myid = myid;
        this.password = password;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public Boolean getMyid() {
        return myid;
    }

    public String getScope() {
        return scope;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setMyid(Boolean myid) {
        this.myid = myid;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
