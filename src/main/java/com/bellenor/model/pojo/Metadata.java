/*
 * Metadata is the abstract, serializable base for records carrying a profile id, contact phone or
 * email, an update code and a dummy flag. Each subclass reports which Type it is.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public abstract class Metadata implements Serializable {

  public enum Type {
    BELLENOR,
    POST
  }

  private static final long serialVersionUID = 3426735366961214964L;

  public abstract Type getType();

  private boolean dummy;

  private String profileId;

  private String phoneNumber;

  private String email;

  private String updateCode;

  public String getEmail() {
    return email;
  }

  /**
   * Prefers the phone number and falls back to the email only when the phone is null or empty;
   * returns null when both are missing.
   */
  public String getName() {
    if (TextUtils.isEmpty(phoneNumber)) {
      return email;
    } else {
      return phoneNumber;
    }
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getProfileId() {
    return profileId;
  }

  public String getUpdateCode() {
    return updateCode;
  }

  public boolean isDummy() {
    return dummy;
  }

  public void setDummy(boolean dummy) {
    this.dummy = dummy;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }

  public void setUpdateCode(String updateCode) {
    this.updateCode = updateCode;
  }
}
