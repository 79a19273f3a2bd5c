package com.selriro.ewallet.model.data.response.dependants;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;
import com.selriro.ewallet.model.data.Name;

/**
 * col4 and cool4 are separate keys with separate fields.
 */
public class VisaType {

    @a_2
    @c_2(a = "col4")
    private String col4;
    @a_2
    @c_2(a = "col1")
    private String col1;
    @a_2
    @c_2(a = "col3")
    private String col3;
    @a_2
    @c_2(a = "col2")
    private String col2;
    @a_2
    @c_2(a = "code")
    private String code;
    @a_2
    @c_2(a = "name")
    private Name name;
    @a_2
    @c_2(a = "cool4")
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
     * The output order is col1 to col4, then code, name and cool4, which differs from the
     * declaration order. Null fields print as null, and name is printed through its own toString.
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
