package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * actionType, statusId and userType are typed Object, so each holds whatever value type the
 * response supplies.
 */
public class ActionsList {

    @a_2
    @c_2(a = "actionType")
    private Object actionType;
    @a_2
    @c_2(a = "action")
    private String action;
    @a_2
    @c_2(a = "statusId")
    private Object statusId;
    @a_2
    @c_2(a = "serviceId")
    private String serviceId;
    @a_2
    @c_2(a = "userType")
    private Object userType;
    /**
     * This is a boxed Boolean and may be null, so unboxing it directly would throw
     * NullPointerException.
     */
    @a_2
    @c_2(a = "status")
    private Boolean status;
    @a_2
    @c_2(a = "errorCode")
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
