/*
 * Gson request body for registering a user, with seven string fields sent under matching JSON
 * keys, plus static checks that callers can run before sending. isValid checks the email, password
 * and username; the two tokens, dateOfBirth and emiratesId are not checked anywhere in this class.
 */
package com.selriro.ewallet.model.data.request;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("registerNewMobileNumberToken")
    private String registerNewMobileNumberToken;

    @Expose
    @SerializedName("otpToken")
    private String otpToken;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("emiratesId")
    private String emiratesId;

    public static boolean checkValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so any password of length one or more
     * passes; nothing is trimmed, so " " counts as valid.
     */
    public static boolean checkValidPassword(String password) {
        return !TextUtils.isEmpty(password);
    }


    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getEmiratesId() {
        return emiratesId;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public String getRegisterNewMobileNumberToken() {
        return registerNewMobileNumberToken;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Short-circuits left to right, testing the email first, then the password, then the username,
     * which is only checked for null or zero length.
     */
    public boolean isValid() {
        return checkValidEmail(email) && checkValidPassword(password) && !TextUtils.isEmpty(username);
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setRegisterNewMobileNumberToken(String registerNewMobileNumberToken) {
        this.registerNewMobileNumberToken = registerNewMobileNumberToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
