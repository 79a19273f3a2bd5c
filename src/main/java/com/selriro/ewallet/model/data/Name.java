/*
 * Holds a name in English and Arabic, which Gson fills from the JSON keys en and ar, Name_Table
 * stores through DBFlow, and Android can pass between components as a Parcelable. The parcel
 * carries only the two strings, written and read in the same order.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Name extends BaseModel implements Parcelable {

    /**
     * This field is package-private so Name_Table can read and set it directly. It is the
     * auto-increment row key, stays 0 until updateAutoIncrement stores an assigned id, and has no
     * Gson annotation.
     */
    int id;

    @SerializedName(value = "en")
    @Expose
    private String nameInEnglish;

    @SerializedName(value = "ar")
    @Expose
    private String nameInArabic;

    public Name() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping either order would
     * exchange the English and Arabic values.
     */
    protected Name(Parcel in) {
        nameInEnglish = in.readString();
        nameInArabic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameInEnglish);
        dest.writeString(nameInArabic);
    }

    public static final Creator<Name> CREATOR = new Creator<Name>() {
        @Override
        public Name createFromParcel(Parcel in) {
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            return new Name[size];
        }
    };

    public String getNameInArabic() {
        return nameInArabic;
    }

    public String getNameInEnglish() {
        return nameInEnglish;
    }

    public void setNameInArabic(String nameInArabic) {
        this.nameInArabic = nameInArabic;
    }

    public void setNameInEnglish(String nameInEnglish) {
        this.nameInEnglish = nameInEnglish;
    }

    @Override
    public String toString() {
        return "com.selriro.ewallet.model.data.Name{" + "nameInEnglish='" + nameInEnglish + '\'' + ", nameInArabic='" + nameInArabic + '\'' + '}';
    }

}
