/*
 * Identifies a profile by gid, phone number or email, for use as a loader key. Equality and
 * hashing cover only those three fields. gidMandatory is fixed by the constructor used and affects
 * validity alone.
 */
package com.bellenor.controller.loaders.key;

import android.text.TextUtils;

import com.bellenor.utils.StringUtils;

public class ProfileKey {
    
    /**
     * True only when the single-argument constructor is used; isValid then requires a profile gid.
     */
    private final boolean gidMandatory;
    
    private String profileGid;

    private String phoneNumber;

    private String email;

    public ProfileKey() {
        gidMandatory = false;
    }

    public ProfileKey(String profileGid, String phoneNumber, String email) {
        gidMandatory = false;
        this.profileGid = profileGid;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }
    
    public ProfileKey(String profileGid) {
        this.profileGid = profileGid;
        gidMandatory = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProfileKey) {
            ProfileKey other = (ProfileKey) o;
            return StringUtils.equals(profileGid, other.profileGid) &&
                    StringUtils.equals(phoneNumber, other.phoneNumber) &&
                    StringUtils.equals(email, other.email);
        } else {
            return false;
        }
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileGid() {
        return profileGid;
    }

    @Override
    public int hashCode() {
        // Null fields are skipped, so a key with only phone "x" hashes the same as a key with only
        // gid "x", though equals still tells them apart.
        int hashcode = 0;
        if (profileGid != null) {
            hashcode = profileGid.hashCode();
        }
        if (phoneNumber != null) {
            hashcode = hashcode * 31 + phoneNumber.hashCode();
        }
        if (email != null) {
            hashcode = hashcode * 31 + email.hashCode();
        }
        return hashcode;
    }

    /**
     * Example: new ProfileKey(null, "555", null) is valid, while new ProfileKey(null) is not.
     * Neither is any key whose three fields are all empty.
     */
    public boolean isValid() {
        if (gidMandatory && TextUtils.isEmpty(profileGid)) {
            return false;
        } else {
            return !TextUtils.isEmpty(profileGid) || !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(email);
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
    }

    @Override
    public String toString() {
        // Only non-null fields appear, so gid "p1" with email "e" gives ":profile:p1:email:e", and
        // an all-null key gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (profileGid != null) {
            builder.append(":profile:" + profileGid);
        }
        if (phoneNumber != null) {
            builder.append(":phone:" + phoneNumber);
        }
        if (email != null) {
            builder.append(":email:" + email);
        }
        return builder.toString();
    }
}
