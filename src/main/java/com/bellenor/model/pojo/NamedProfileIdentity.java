/*
 * NamedProfileIdentity is a ProfileIdentity that also carries a display name, optionally seeded
 * from an existing identity.
 */
package com.bellenor.model.pojo;

public class NamedProfileIdentity extends ProfileIdentity {

  public NamedProfileIdentity(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Copies profile id, phone number and email from the given identity; a null identity leaves them
   * unset.
   */
  public NamedProfileIdentity(String displayName, ProfileIdentity identity) {
    this(displayName);
    if (identity != null) {
      setProfileId(identity.getProfileId());
      setPhoneNumber(identity.getPhoneNumber());
      setEmail(identity.getEmail());
    }
  }

  private String displayName;

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
}
