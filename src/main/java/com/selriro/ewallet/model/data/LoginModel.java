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
     * This is a boxed Boolean, so it can be null. By default Gson leaves null fields out of the
     * output.
     */
    @SerializedName(value = "myid")
    @Expose
    private Boolean myid;

    /**
     * The field named sicret is serialized under the key "password". Renaming the field leaves the
     * JSON unchanged; changing the annotation does not.
     */
    @SerializedName(value = "password")
    @Expose
    private String sicret;

    public LoginModel(String username, String grant_type, String scope, Boolean myid, String sicret) {
        this.username = username;
        this.grant_type = grant_type;
        this.scope = scope;
        this.myid = myid;
        this.sicret = sicret;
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

    public String getSicret() {
        return sicret;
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

    public void setSicret(String sicret) {
        this.sicret = sicret;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
