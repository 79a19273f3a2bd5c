/*
 * Pairs a username with a use-case type so Gson can write them under the keys "username" and
 * "usecaseType". The constructor sets both together.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCaptcha {
  @Expose
  @SerializedName("username")
  private String username;
  @Expose
  @SerializedName("usecaseType")
  private String usecaseType;

  public UserCaptcha(String username, String usecaseType) {
    this.username = username;
    this.usecaseType = usecaseType;
  }

  public String getUsecaseType() {
    return usecaseType;
  }

  public String getUsername() {
    return username;
  }

  public void setUsecaseType(String usecaseType) {
    this.usecaseType = usecaseType;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
