/*
 * Gson response body with two lists: visa entries parsed into DependentsVisaInformation objects,
 * and application entries kept as untyped Object values.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.response.dependants.DependentsVisaInformation;

import java.util.List;

public class DependentsResponse {

    /**
     * Starts as null, and Gson leaves it null when the JSON has no such key, so callers get null
     * rather than an empty list and must check before iterating.
     */
    @Expose
    @SerializedName("dependentsVisaInformation")
    private List<DependentsVisaInformation> dependentsVisaInformation = null;
    /**
     * Elements have no declared type, so Gson fills each with its default mapping for JSON values,
     * such as a LinkedTreeMap for an object and a Double for a number.
     */
    @Expose
    @SerializedName("dependentsApplicationInformation")
    private List<Object> dependentsApplicationInformation = null;

    public List<Object> getDependentsApplicationInformation() {
        return dependentsApplicationInformation;
    }

    public List<DependentsVisaInformation> getDependentsVisaInformation() {
        return dependentsVisaInformation;
    }

    public void setDependentsApplicationInformation(List<Object> dependentsApplicationInformation) {
        this.dependentsApplicationInformation = dependentsApplicationInformation;
    }

    public void setDependentsVisaInformation(List<DependentsVisaInformation> dependentsVisaInformation) {
        this.dependentsVisaInformation = dependentsVisaInformation;
    }
}
