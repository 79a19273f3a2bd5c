/*
 * Gson model for one dependent's visa entry. It holds visa, relationship, nationality, status and
 * date strings, first and last names as Name objects, and a list of ActionsList entries.
 * getFullName builds a display name from the two Name objects in English or Arabic, leaving out
 * any part that is null or empty.
 */
package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.Name;

import java.util.List;

public class DependentsVisaInformation {

    /**
     * Null until set or filled by Gson; a missing actionsList key leaves it null rather than
     * empty.
     */
    @Expose
    @SerializedName("actionsList")
    private List<ActionsList> actionsList = null;
    @Expose
    @SerializedName("visaNumber")
    private String visaNumber;
    @Expose
    @SerializedName("relationship")
    private String relationship;
    @Expose
    @SerializedName("lastName")
    private Name lastName;
    @Expose
    @SerializedName("validityDate")
    private String validityDate;
    @Expose
    @SerializedName("firstName")
    private Name firstName;
    @Expose
    @SerializedName("visaTypeId")
    private String visaTypeId;
    @Expose
    @SerializedName("visaType")
    private String visaType;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Gson maps this field by the SerializedName value, so the key string must match the server's
     * spelling exactly, while the field name can be changed freely.
     */
    @Expose
    @SerializedName("expityDate")
    private String expityDate;

    public List<ActionsList> getActionsList() {
        return actionsList;
    }

    public String getExpityDate() {
        return expityDate;
    }

    public Name getFirstName() {
        return firstName;
    }

    /**
     * Picks the English or Arabic text of each Name according to the flag and joins the first and
     * last parts with a single space.
     */
    public String getFullName(boolean isEnglish) {
        StringBuilder sb = new StringBuilder();
        if (firstName != null) {
            // The getter may return null or "", and the check below drops either one, so a Name
            // object with no text for the chosen language adds nothing.
            String name = isEnglish ? firstName.getNameInEnglish() : firstName.getNameInArabic();
            if (name != null && !name.isEmpty()) sb.append(name);
        }
        // The space is added only after a first name was appended, so a missing first name never
        // leaves a leading space; a first name with no last name leaves a trailing space that the
        // final trim removes.
        if (sb.length() > 0) sb.append(" ");
        if (lastName != null) {
            String name = isEnglish ? lastName.getNameInEnglish() : lastName.getNameInArabic();
            if (name != null && !name.isEmpty()) sb.append(name);
        }
        // Trim also strips any spaces at the outer ends of the Name texts; e.g. first "A" with
        // last "B" gives "A B", first "A" with no last name gives "A", and both missing gives "".
        return sb.toString().trim();
    }

    public Name getLastName() {
        return lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getStatus() {
        return status;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public String getVisaType() {
        return visaType;
    }

    public String getVisaTypeId() {
        return visaTypeId;
    }

    public void setActionsList(List<ActionsList> actionsList) {

        this.actionsList = actionsList;
    }

    public void setExpityDate(String expityDate) {
        this.expityDate = expityDate;
    }

    public void setFirstName(Name firstName) {
        this.firstName = firstName;
    }

    public void setLastName(Name lastName) {
        this.lastName = lastName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public void setVisaTypeId(String visaTypeId) {
        this.visaTypeId = visaTypeId;
    }
}
