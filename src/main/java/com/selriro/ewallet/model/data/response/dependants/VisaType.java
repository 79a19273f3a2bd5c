/*
 * Gson model for a visa type entry with a code, a Name and five string columns under the keys col1
 * to col4 and cool4. It has plain accessors, and toString prints every field.
 */
package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.Name;

public class VisaType {

    @Expose
    @SerializedName("col4")
    private String col4;
    @Expose
    @SerializedName("col1")
    private String col1;
    @Expose
    @SerializedName("col3")
    private String col3;
    @Expose
    @SerializedName("col2")
    private String col2;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private Name name;
    /**
     * The key cool4 is separate from col4; each maps to its own field, so both can hold values at
     * the same time.
     */
    @Expose
    @SerializedName("cool4")
    private String cool4;

    public String getCode() {
        return code;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getCol3() {
        return col3;
    }

    public String getCol4() {
        return col4;
    }

    public String getCool4() {
        return cool4;
    }

    public Name getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCol1(String col1) {
        this.col1 = col1;
    }

    public void setCol2(String col2) {
        this.col2 = col2;
    }

    public void setCol3(String col3) {
        this.col3 = col3;
    }

    public void setCol4(String col4) {
        this.col4 = col4;
    }

    public void setCool4(String cool4) {
        this.cool4 = cool4;
    }

    public void setName(Name name) {
        this.name = name;
    }

    /**
     * Prints col1 to col4 in order, then code, name and cool4, with string values in single
     * quotes; name is printed through Name.toString, and an unset string prints as col1='null'.
     */
    @Override
    public String toString() {
        return "VisaType{" +
                "col1='" + col1 + '\'' +
                ", col2='" + col2 + '\'' +
                ", col3='" + col3 + '\'' +
                ", col4='" + col4 + '\'' +
                ", code='" + code + '\'' +
                ", name=" + name +
                ", cool4='" + cool4 + '\'' +
                '}';
    }
}
