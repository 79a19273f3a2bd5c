/*
 * Carries an error reply from the API as public Gson-mapped fields, and toString prints all four.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {
	@SerializedName("errorCode")
	@Expose
	public String errorCode;
	@Expose
	@SerializedName("errorMessage")
	public String errorMessage;
	@Expose
	@SerializedName("source")
	public String source;
	@Expose
	@SerializedName("status")
	public int status;

	@Override
	public String toString() {
		return "ApiError{" +
				"errorCode='" + errorCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", source='" + source + '\'' +
				", status=" + status +
				'}';
	}
}
