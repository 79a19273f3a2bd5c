/*
 * Carries one intro card's English and Arabic text and flattens it to a Parcel and back.
 * writeToParcel writes bodyEn and then bodyAr, and the Parcel constructor, which CREATOR calls
 * during unparcelling, reads them back in that same order.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One intro info card: the same text in English and in Arabic. Parcelable, because each card
 * travels in its page's arguments.
 */
public class Info implements Parcelable {

    /**
     * Android uses this to rebuild an Info from a Parcel; newArray only allocates the array and
     * leaves every slot null.
     */
    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel source) {
            return new Info(source);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };

    private String bodyEn;
    private String bodyAr;

    public Info() {
    }

    protected Info(Parcel in) {
        // Read in the order writeToParcel writes.
        bodyEn = in.readString();
        bodyAr = in.readString();
    }

    public String getBodyEn() {
        return bodyEn;
    }

    public void setBodyEn(String bodyEn) {
        this.bodyEn = bodyEn;
    }

    public String getBodyAr() {
        return bodyAr;
    }

    public void setBodyAr(String bodyAr) {
        this.bodyAr = bodyAr;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bodyEn);
        dest.writeString(bodyAr);
    }
}
