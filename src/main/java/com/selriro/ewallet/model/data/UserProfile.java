/*
 * Holds a user's profile as received in JSON, where several fields use names that differ from
 * their JSON keys, and carries it between Android components as a Parcel whose read and write
 * orders must match. It derives travel documents: an Emirates ID entry when both its number and
 * expiry are present, and a passport entry when a passport number is present. Username validity
 * depends on the current app language, checking either the English or the Arabic form of the name.
 * The public position field is neither annotated for JSON nor parcelled.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.selriro.ewallet.util.LanguageUtils;
import com.selriro.ewallet.view.home.documents.EmiratesIdDocument;
import com.selriro.ewallet.view.home.documents.NameHolder;
import com.selriro.ewallet.view.home.documents.PassportDocument;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class UserProfile extends BaseModel implements Parcelable {
  public static final String TAG = UserProfile.class.getSimpleName();

  public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
    @Override
    public UserProfile createFromParcel(Parcel source) {
      return new UserProfile(source);
    }

    @Override
    public UserProfile[] newArray(int size) {
      return new UserProfile[size];
    }
  };

  @Expose
  @SerializedName("name")
  private Name name;

  @Expose
  @SerializedName("passportNumber")
  private String passportNumber;

  /**
   * Read from "passportExpiryDate". getExpDt returns only the first ten characters of this value.
   */
  @Expose
  @SerializedName("passportExpiryDate")
  private String expDt;

  @Expose
  @SerializedName("nationalityId")
  private String nationality;

  @Expose
  @SerializedName("genderId")
  private String gender;

  @Expose
  @SerializedName("userType")
  private String userType;

  @Expose
  @SerializedName("dateOfBirth")
  private String dateOfBirth;

  @Expose
  @SerializedName("email")
  private String email;

  @Expose
  @SerializedName("username")
  private String login;

  /**
   * Read from "emiratesId". isValidUAEId and the Emirates ID document both use this field.
   */
  @Expose
  @SerializedName("emiratesId")
  private String emirateID;

  @Expose
  @SerializedName("cntryISOCode")
  private String cntryISOCode;

  @Expose
  @SerializedName("mobile")
  private String mobile;

  @Expose
  @SerializedName("fileTypeId")
  private String fileTypeId;

  @Expose
  @SerializedName("visaNumber")
  private String visaNumber;

  @Expose
  @SerializedName("sponsorNo")
  private String sponsorNo;

  @Expose
  @SerializedName("imageId")
  private String imageId;

  @Expose
  @SerializedName("visaExpiryDate")
  private String visaExpiryDate;

  @Expose
  @SerializedName("emiratesIdExpiry")
  private String emiratesIdExpiry;

  /**
   * Not annotated and not written to the Parcel, so it stays 0 after JSON parsing or unparcelling
   * unless set directly.
   */
  public int position;

  /**
   * Leaves every field null so the object can be filled field by field.
   */
  public UserProfile() {

  }

  public UserProfile(Name name, String passportNumber, String expDt, String nationality, String gender, String userType,
                     String dateOfBirth, String email, String login, String emirateID,
                     String cntryISOCode, String mobile, String fileTypeId,
                     String visaNumber, String sponsorNo, String imageId,
                     String visaExpiryDate, String emiratesIdExpiry) {
    this.name = name;
    this.passportNumber = passportNumber;
    this.expDt = expDt;
    this.nationality = nationality;
    this.gender = gender;
    this.userType = userType;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.login = login;
    this.emirateID = emirateID;
    this.cntryISOCode = cntryISOCode;
    this.mobile = mobile;
    this.fileTypeId = fileTypeId;
    this.visaNumber = visaNumber;
    this.sponsorNo = sponsorNo;
    this.imageId = imageId;
    this.visaExpiryDate = visaExpiryDate;
    this.emiratesIdExpiry = emiratesIdExpiry;
  }

  /**
   * Reads in the exact order writeToParcel writes. The name comes first as a nested Parcelable
   * loaded with Name's class loader.
   */
  protected UserProfile(Parcel in) {
    this.name = in.readParcelable(Name.class.getClassLoader());
    this.passportNumber = in.readString();
    this.expDt = in.readString();
    this.nationality = in.readString();
    this.gender = in.readString();
    this.userType = in.readString();
    this.dateOfBirth = in.readString();
    this.email = in.readString();
    this.login = in.readString();
    this.emirateID = in.readString();
    this.cntryISOCode = in.readString();
    this.mobile = in.readString();
    this.fileTypeId = in.readString();
    this.visaNumber = in.readString();
    this.sponsorNo = in.readString();
    this.imageId = in.readString();
    this.visaExpiryDate = in.readString();
    this.emiratesIdExpiry = in.readString();
  }

  public static String getTAG() {
    return TAG;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCntryISOCode() {
    return cntryISOCode;
  }

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public String getEmail() {
    return email;
  }

  public String getEmirateID() {
    return emirateID;
  }

  public String getEmiratesIdExpiry() {
    return emiratesIdExpiry;
  }

  public String getExpDt() {
    // Keeps the first ten characters, so a 19-character value comes back as its first 10. expDt
    // must be non-null and at least ten characters long, or substring throws.
    return expDt.substring(0, 10);
  }

  public String getFileTypeId() {
    return fileTypeId;
  }

  public String getGender() {
    return gender;
  }

  public String getImageId() {
    return imageId;
  }

  public String getLogin() {
    return login;
  }

  public String getMobile() {
    return mobile;
  }

  public Name getName() {
    return name;
  }

  public String getNationality() {
    return nationality;
  }

  public String getPassportNumber() {
    return passportNumber;
  }

  public String getSponsorNo() {
    return sponsorNo;
  }

  public String getUserType() {
    return userType;
  }

  public List<NameHolder> getUsersTravelDocuments() {
    // Builds a fresh list on each call. The Emirates ID comes first when both documents are valid,
    // and the list is empty when neither is.
    List<NameHolder> travelDocuments = new ArrayList<>();
    if (isValidUAEId()) {
      travelDocuments.add(new EmiratesIdDocument(getName(), emirateID, emiratesIdExpiry));
    }
    if (isValidPassport()) {
      // Passes the raw expDt, not the shortened form from getExpDt, and does not require it to be
      // present.
      travelDocuments.add(new PassportDocument(getName(), passportNumber, expDt));
    }
    return travelDocuments;
  }

  public String getVisaExpiryDate() {
    return visaExpiryDate;
  }

  public String getVisaNumber() {
    return visaNumber;
  }

  public boolean isValidPassport() {
    // TextUtils.isEmpty treats null and "" alike, so only a non-empty passport number counts. The
    // expiry is not checked here.
    return !TextUtils.isEmpty(passportNumber);
  }

  public boolean isValidUAEId() {
    // Unlike the passport, an Emirates ID counts only when both its number and its expiry are
    // non-empty.
    return !TextUtils.isEmpty(emirateID) && !TextUtils.isEmpty(emiratesIdExpiry);
  }

  public boolean isValidUsername() {
    if (name == null) {
      return false;
    }
    // Checks only the name form for the active language. With English active, an Arabic-only name
    // is invalid. Otherwise, an English-only name is invalid.
    if (LanguageUtils.isEnglish()) {
      if (TextUtils.isEmpty(name.getNameInEnglish())) {
        return false;
      }
    } else if (TextUtils.isEmpty(name.getNameInArabic())) {
      return false;
    }
    return true;
  }

  public void setCntryISOCode(String cntryISOCode) {
    this.cntryISOCode = cntryISOCode;
  }

  public void setDateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEmirateID(String emirateID) {
    this.emirateID = emirateID;
  }

  public void setEmiratesIdExpiry(String emiratesIdExpiry) {
    this.emiratesIdExpiry = emiratesIdExpiry;
  }

  public void setExpDt(String expDt) {
    this.expDt = expDt;
  }

  public void setFileTypeId(String fileTypeId) {
    this.fileTypeId = fileTypeId;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setImageId(String imageId) {
    this.imageId = imageId;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public void setPassportNumber(String passportNumber) {
    this.passportNumber = passportNumber;
  }

  public void setSponsorNo(String sponsorNo) {
    this.sponsorNo = sponsorNo;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  public void setVisaExpiryDate(String visaExpiryDate) {
    this.visaExpiryDate = visaExpiryDate;
  }

  public void setVisaNumber(String visaNumber) {
    this.visaNumber = visaNumber;
  }

  @Override
  public String toString() {
    return "UserProfile{" +
           "name=" + name +
           ", passportNumber='" + passportNumber + '\'' +
           ", expDt='" + expDt + '\'' +
           ", nationality='" + nationality + '\'' +
           ", gender='" + gender + '\'' +
           ", userType='" + userType + '\'' +
           ", dateOfBirth='" + dateOfBirth + '\'' +
           ", email='" + email + '\'' +
           ", login='" + login + '\'' +
           ", emirateID='" + emirateID + '\'' +
           ", cntryISOCode='" + cntryISOCode + '\'' +
           ", mobile='" + mobile + '\'' +
           ", fileTypeId='" + fileTypeId + '\'' +
           ", visaNumber='" + visaNumber + '\'' +
           ", sponsorNo='" + sponsorNo + '\'' +
           ", imageId='" + imageId + '\'' +
           ", visaExpiryDate='" + visaExpiryDate + '\'' +
           ", emiratesIdExpiry='" + emiratesIdExpiry + '\'' +
           '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order defines the Parcel layout the Parcel constructor reads. A new field must go in at
    // the same position in both.
    dest.writeParcelable(this.name, flags);
    dest.writeString(this.passportNumber);
    dest.writeString(this.expDt);
    dest.writeString(this.nationality);
    dest.writeString(this.gender);
    dest.writeString(this.userType);
    dest.writeString(this.dateOfBirth);
    dest.writeString(this.email);
    dest.writeString(this.login);
    dest.writeString(this.emirateID);
    dest.writeString(this.cntryISOCode);
    dest.writeString(this.mobile);
    dest.writeString(this.fileTypeId);
    dest.writeString(this.visaNumber);
    dest.writeString(this.sponsorNo);
    dest.writeString(this.imageId);
    dest.writeString(this.visaExpiryDate);
    dest.writeString(this.emiratesIdExpiry);
  }
}
