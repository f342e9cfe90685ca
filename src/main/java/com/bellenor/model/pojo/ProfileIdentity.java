/*
 * Holds up to three identifying values for a profile (profile id, phone number and email), any of
 * which may be missing. The static factories either set a single value or copy all three from a
 * Guardian or Profile entity. toJsonObject then writes only the values that are present, and
 * equals and hashCode compare all three strings, so two instances built from the same values
 * match.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Profile;
import com.bellenor.utils.StringUtils;

import java.io.Serializable;

public class ProfileIdentity implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -3411246531698262563L;


    /**
     * Profile id and phone number stay null, so hasProfileId and hasPhoneNumber return false and
     * toJsonObject writes only the email key.
     */
    public static ProfileIdentity createForEmail(String email) {
        ProfileIdentity profileIdentity = new ProfileIdentity();
        profileIdentity.setEmail(email);
        return profileIdentity;
    }

    public static ProfileIdentity createForPhoneNumber(String phoneNumber) {
        ProfileIdentity profileIdentity = new ProfileIdentity();
        profileIdentity.setPhoneNumber(phoneNumber);
        return profileIdentity;
    }

    public static ProfileIdentity createForProfile(String profileGid) {
        ProfileIdentity profileIdentity = new ProfileIdentity();
        profileIdentity.setProfileId(profileGid);
        return profileIdentity;
    }

    /**
     * The id comes from getProfileGid here, while the Profile overload below reads getGid instead.
     */
    public static ProfileIdentity from(Guardian value) {
        ProfileIdentity profileIdentity = new ProfileIdentity();
        profileIdentity.setProfileId(value.getProfileGid());
        profileIdentity.setPhoneNumber(value.getPhoneNumber());
        profileIdentity.setEmail(value.getEmail());
        return profileIdentity;
    }

    public static ProfileIdentity from(Profile value) {
        ProfileIdentity profileIdentity = new ProfileIdentity();
        profileIdentity.setProfileId(value.getGid());
        profileIdentity.setPhoneNumber(value.getPhoneNumber());
        profileIdentity.setEmail(value.getEmail());
        return profileIdentity;
    }


    private String profileId;
    private String phoneNumber;
    private String email;


    public ProfileIdentity() {
        super();
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getProfileId() {
        return this.profileId;
    }

    /**
     * TextUtils.isEmpty treats null and zero-length strings alike, so both count as missing here
     * and in the two checks below.
     */
    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }

    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public boolean hasProfileId() {
        return !TextUtils.isEmpty(profileId);
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public void setProfileId(String value) {
        this.profileId = value;
    }

    /**
     * Missing values are left out, not written as null. For example, createForPhoneNumber("123")
     * gives {"phoneNumber":"123"}, and an identity with nothing set gives {}.
     */
    public JsonObject toJsonObject() {
        JsonObject jo = new JsonObject();

        if (hasProfileId()) {
            jo.addProperty("profileId", getProfileId());
        }

        if (hasPhoneNumber()) {
            jo.addProperty("phoneNumber", getPhoneNumber());
        }

        if (hasEmail()) {
            jo.addProperty("email", getEmail());
        }

        return jo;
    }

    @Override
    public int hashCode() {
        // Sums the three string hashes, multiplying the phone number and email hashes by 31. A
        // null field adds nothing, so an identity with only profileId set hashes to
        // profileId.hashCode().
        int hash = profileId != null ? profileId.hashCode() : 0;
        hash = phoneNumber != null ? hash + phoneNumber.hashCode() * 31 : hash;
        hash = email != null ? hash + email.hashCode() * 31 : hash;
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileIdentity) {
            ProfileIdentity pi = (ProfileIdentity) o;
            // Equal only when profile id, phone number and email all match as judged by
            // StringUtils.equals.
            return StringUtils.equals(profileId, pi.profileId) && StringUtils.equals(phoneNumber, pi.phoneNumber)
                    && StringUtils.equals(email, pi.email);
        }
        else {
            return false;
        }
    }

}
