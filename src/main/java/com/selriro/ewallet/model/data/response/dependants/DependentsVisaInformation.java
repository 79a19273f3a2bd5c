package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;
import com.selriro.ewallet.model.data.Name;

import java.util.List;

/**
 * Dates are stored as Strings and never parsed here. actionsList starts as null, and firstName and
 * lastName may also be null.
 */
public class DependentsVisaInformation {

    @a_2
    @c_2(a = "actionsList")
    private List<ActionsList> actionsList = null;
    @a_2
    @c_2(a = "visaNumber")
    private String visaNumber;
    @a_2
    @c_2(a = "relationship")
    private String relationship;
    @a_2
    @c_2(a = "lastName")
    private Name lastName;
    @a_2
    @c_2(a = "validityDate")
    private String validityDate;
    @a_2
    @c_2(a = "firstName")
    private Name firstName;
    @a_2
    @c_2(a = "visaTypeId")
    private String visaTypeId;
    @a_2
    @c_2(a = "visaType")
    private String visaType;
    @a_2
    @c_2(a = "nationality")
    private String nationality;
    @a_2
    @c_2(a = "status")
    private String status;
    @a_2
    @c_2(a = "expityDate")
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
     * isEnglish picks the English or Arabic form of each part. A null Name or a null or empty part
     * is skipped. Examples: "Ann" + "Lee" gives "Ann Lee". "Ann" with no last name builds "Ann ",
     * which the trim reduces to "Ann". With neither part the result is "".
     */
    public String getFullName(boolean isEnglish) {
        StringBuilder sb = new StringBuilder();
        if (firstName != null) {
            String name = isEnglish ? firstName.getNameInEnglish() : firstName.getNameInArabic();
            if (name != null && !name.isEmpty()) sb.append(name);
        }
        // The space is appended before the last name is checked, so the final trim is what removes
        // it when the last name is missing.
        if (sb.length() > 0) sb.append(" ");
        if (lastName != null) {
            String name = isEnglish ? lastName.getNameInEnglish() : lastName.getNameInArabic();
            if (name != null && !name.isEmpty()) sb.append(name);
        }
        // trim also strips any leading or trailing whitespace inside the names themselves, but not
        // whitespace between them.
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
