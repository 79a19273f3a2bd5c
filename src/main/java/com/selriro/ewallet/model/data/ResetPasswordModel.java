/*
 * Carries a new password together with an OTP code and token as one JSON body, each value under
 * the key in its SerializedName. The constructor sets all three values, and the setters replace
 * them one at a time.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordModel {
  @Expose
  @SerializedName("newPassword")
  private String newPassword;

  @Expose
  @SerializedName("otpCode")
  private String otpCode;

  @Expose
  @SerializedName("otpToken")
  private String otpToken;

  public ResetPasswordModel(String newPassword, String otpCode, String otpToken) {
    this.newPassword = newPassword;
    this.otpCode = otpCode;
    this.otpToken = otpToken;
  }

  public String getNewPassword() {
    return newPassword;
  }

  public String getOtpCode() {
    return otpCode;
  }

  public String getOtpToken() {
    return otpToken;
  }

  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }

  public void setOtpCode(String otpCode) {
    this.otpCode = otpCode;
  }

  public void setOtpToken(String otpToken) {
    this.otpToken = otpToken;
  }
}
