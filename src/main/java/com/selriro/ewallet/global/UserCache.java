/*
 * Keeps the nationality and visa type lists in one shared instance, so every caller of getInstance
 * sees the same lists. Both lists stay null until their setter runs, and each setter stores the
 * reference it is given.
 */
package com.selriro.ewallet.global;

import com.selriro.ewallet.model.data.response.dependants.Nationality;
import com.selriro.ewallet.model.data.response.dependants.VisaType;

import java.util.List;

public class UserCache {
    private static UserCache instance;

    private List<Nationality> nationalities;
    private List<VisaType> visaTypes;

    public static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public void setNationalities(List<Nationality> nationalities) {
        this.nationalities = nationalities;
    }

    public List<VisaType> getVisaTypes() {
        return visaTypes;
    }

    public void setVisaTypes(List<VisaType> visaTypes) {
        this.visaTypes = visaTypes;
    }

    public List<Nationality> getNationalities() {
        return nationalities;
    }
}
