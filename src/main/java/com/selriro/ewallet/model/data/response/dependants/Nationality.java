/*
 * A read-only lookup item that Gson fills from the keys code, name and col1, where name becomes a
 * Name object. There are no setters, so the values come only from deserialized JSON.
 */
package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.Name;

/**
 * An item of the country lookup: code, name in both languages and col1, the country code that the
 * passport barcode carries.
 */
public class Nationality {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("col1")
    private String col1;

    public String getCode() {
        return code;
    }

    public Name getName() {
        return name;
    }

    public String getCol1() {
        return col1;
    }
}
