/*
 * Gson model for one entry in a dependent's actions list. It holds an action name, a service id,
 * an error code, a boxed Boolean status and three fields typed as Object, and
 * DependentsVisaInformation holds these entries in its actionsList.
 */
package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionsList {

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String, a Double for any
     * number, a LinkedTreeMap for an object, or null; check the runtime type before casting.
     */
    @Expose
    @SerializedName("actionType")
    private Object actionType;
    @Expose
    @SerializedName("action")
    private String action;
    /**
     * Untyped like actionType, so a numeric id arrives as a Double, e.g. 3 becomes 3.0.
     */
    @Expose
    @SerializedName("statusId")
    private Object statusId;
    @Expose
    @SerializedName("serviceId")
    private String serviceId;
    @Expose
    @SerializedName("userType")
    private Object userType;
    /**
     * Boxed Boolean, so a missing or null JSON status stays null, and unboxing it in a condition
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    public String getAction() {
        return action;
    }

    public Object getActionType() {
        return actionType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Boolean getStatus() {
        return status;
    }

    public Object getStatusId() {
        return statusId;
    }

    public Object getUserType() {
        return userType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(Object actionType) {
        this.actionType = actionType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStatusId(Object statusId) {
        this.statusId = statusId;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }
}
