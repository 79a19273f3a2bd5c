/*
 * Holds a user's lookup details read from JSON, where several keys differ from the field names,
 * and carries them between Android components as a Parcel. Only userType, emirateId, birthday and
 * phoneNumber are written to and read from the Parcel, in the same order. As a result, index,
 * referenceNumber and phones are null on the receiving side. Helpers derive a phone number without
 * its first character and report whether the user has more than one phone.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class User implements Parcelable {
    /**
     * Android calls this when unmarshalling, and it rebuilds the User through the Parcel
     * constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    @Expose
    @SerializedName("index")
    private String index;

    @Expose
    @SerializedName("referenceNumber")
    private String referenceNumber;

    /**
     * Filled from the JSON key "fileType", not "userType".
     */
    @Expose
    @SerializedName("fileType")
    private String userType;

    @Expose
    @SerializedName("emiratesId")
    private String emirateId;

    @Expose
    @SerializedName("dateOfBirth")
    private String birthday;

    /**
     * Filled from "mobileNumber". getPhoneNumberWithoutPrefix derives its value from this field.
     */
    @Expose
    @SerializedName("mobileNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("phones")
    private List<String> phones;

    public User() {

    }

    public User(String userType, String emirateId, String birthday, String phoneNumber) {
        this.userType = userType;
        this.emirateId = emirateId;
        this.birthday = birthday;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
     * other shifts every value into the wrong field.
     */
    protected User(Parcel in) {
        this.userType = in.readString();
        this.emirateId = in.readString();
        this.birthday = in.readString();
        this.phoneNumber = in.readString();
    }

    public static String className() {
        return User.class.getSimpleName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmirateId() {
        return emirateId;
    }

    public String getIndex() {
        return index;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberWithoutPrefix() {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Drops only the first character: for "01234" it returns "1234". A null or empty
            // number gives "" rather than null.
            return phoneNumber.substring(1);
        } else {
            return "";
        }

    }

    public List<String> getPhones() {
        return phones;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getUserType() {
        return userType;
    }

    public boolean hasMultipleNumbers() {
        // True only when phones holds two or more entries. Null, empty or a single entry gives
        // false.
        if (phones == null) {
            return false;
        } else if (phones.size() > 1) {
            return true;
        }
        return false;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmirateId(String emirateId) {
        this.emirateId = emirateId;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Lists only the four parcelled fields. index, referenceNumber and phones are left out.
        return "User{" +
               "userType='" + userType + '\'' +
               ", emirateId='" + emirateId + '\'' +
               ", birthday='" + birthday + '\'' +
               ", phoneNumber='" + phoneNumber + '\'' +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userType);
        dest.writeString(this.emirateId);
        dest.writeString(this.birthday);
        dest.writeString(this.phoneNumber);
    }
}
