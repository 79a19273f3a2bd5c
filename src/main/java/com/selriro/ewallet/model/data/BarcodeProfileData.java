/*
 * Holds one person's barcode profile as strings plus a list position. It moves in three ways:
 * copied from a UserProfile by the converting constructor, passed between Android components as a
 * Parcelable, and stored as a DBFlow row keyed by emirateID through BarcodeProfileData_Table. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BarcodeProfileData extends BaseModel implements Parcelable {

	private String emirateID;
	/**
	 * Public because BarcodeProfileData_Table reads and writes it directly rather than through
	 * getPosition and setPosition.
	 */
	public int position;
	private String passportNumber;
	private String expDt;
	private String egateNo;
	private String emirateIDExpDt;
	private String descInEnglish;
	private String descInArabic;
	private String cntryISOCode;
	private String dateOfBirth;

	public BarcodeProfileData() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them: position first, then
	 * passportNumber through dateOfBirth, with emirateID as the fourth string, not the first. A
	 * new field must go in the same place in both methods, or every later field gets a shifted
	 * value.
	 */
	protected BarcodeProfileData(Parcel in) {
		position = in.readInt();
		passportNumber = in.readString();
		expDt = in.readString();
		egateNo = in.readString();
		emirateID = in.readString();
		emirateIDExpDt = in.readString();
		descInEnglish = in.readString();
		descInArabic = in.readString();
		cntryISOCode = in.readString();
		dateOfBirth = in.readString();
	}

	/**
	 * Parcelable requires this; Android uses it to rebuild objects and arrays from a Parcel.
	 */
	public static final Creator<BarcodeProfileData> CREATOR = new Creator<BarcodeProfileData>() {
		@Override
		public BarcodeProfileData createFromParcel(Parcel in) {
			return new BarcodeProfileData(in);
		}

		@Override
		public BarcodeProfileData[] newArray(int size) {
			return new BarcodeProfileData[size];
		}
	};

	/**
	 * Copies the position and identity fields from a UserProfile. egateNo has no source here and
	 * stays null until setEgateNo is called.
	 */
	public BarcodeProfileData(UserProfile item) {
		setPosition(item.position);
		setCntryISOCode(item.getNationality());
		setPassportNumber(item.getPassportNumber());
		setExpDt(item.getExpDt());
		setEmirateID(item.getEmirateID());
		setEmirateIDExpDt(item.getEmiratesIdExpiry());
		setDescInEnglish(item.getNationality());
		setDescInArabic(item.getNationality());
		setCntryISOCode(item.getCntryISOCode());
		setDateOfBirth(item.getDateOfBirth());
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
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

	public String getDescInArabic() {
		return descInArabic;
	}

	public String getDescInEnglish() {
		return descInEnglish;
	}

	public String getEgateNo() {
		return egateNo;
	}

	public String getEmirateID() {
		return emirateID;
	}

	public String getEmirateIDExpDt() {
		return emirateIDExpDt;
	}

	public String getExpDt() {
		return expDt;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public int getPosition() {
		return position;
	}

	public void setCntryISOCode(String cntryISOCode) {
		this.cntryISOCode = cntryISOCode;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDescInArabic(String descInArabic) {
		this.descInArabic = descInArabic;
	}

	public void setDescInEnglish(String descInEnglish) {
		this.descInEnglish = descInEnglish;
	}

	public void setEgateNo(String egateNo) {
		this.egateNo = egateNo;
	}

	public void setEmirateID(String emirateID) {
		this.emirateID = emirateID;
	}

	public void setEmirateIDExpDt(String emirateIDExpDt) {
		this.emirateIDExpDt = emirateIDExpDt;
	}

	public void setExpDt(String expDt) {
		this.expDt = expDt;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(position);
		parcel.writeString(passportNumber);
		parcel.writeString(expDt);
		parcel.writeString(egateNo);
		parcel.writeString(emirateID);
		parcel.writeString(emirateIDExpDt);
		parcel.writeString(descInEnglish);
		parcel.writeString(descInArabic);
		parcel.writeString(cntryISOCode);
		parcel.writeString(dateOfBirth);
	}
}
