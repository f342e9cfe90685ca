/*
 * Turns server JSON for group members into Membership entities through Gson, and builds outgoing
 * guardian JSON. fromJson and fromJsonArray only deserialize into the public fields below. The
 * toEntity overloads and toEntityArray then copy those fields into a Membership for a given group,
 * converting nested member and guardian profiles through toEntity(JsonMemberProfile). The self and
 * behalf-by-me flags come from comparing profile ids with the gid from Self.getProfileGid(), using
 * isBehalfBy for the member-or-guardian test. Parse failures are logged and returned as null
 * rather than thrown.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;
import com.bellenor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Keep
public class JsonMembership {
    private static final String TAG = "JsonGroupMember";

    @Keep
    public static class JsonGuardian {
        public String id;
        public String firstName;
        public String lastName;
        public String email;
        public String phoneNumber;
        public JsonMemberProfile profile;

        /**
         * Builds the JSON body for one guardian. The id key is left out when the gid is null or
         * empty. First and last name always pass through StringUtils.notNull, and phone and email
         * through StringUtils.notEmpty.
         */
        public static JsonObject from(@NotNull Guardian guardian) {
            JsonObject jsonObject = new JsonObject();
            if (!TextUtils.isEmpty(guardian.getGid())) {
                jsonObject.addProperty("id", guardian.getGid());
            }
            jsonObject.addProperty("firstName", StringUtils.notNull(guardian.getFirstName()));
            jsonObject.addProperty("lastName", StringUtils.notNull(guardian.getLastName()));
            jsonObject.addProperty("phoneNumber", StringUtils.notEmpty(guardian.getPhoneNumber()));
            jsonObject.addProperty("email", StringUtils.notEmpty(guardian.getEmail()));
            return jsonObject;
        }
    }

    @Keep
    public static class JsonMemberProfile {
        public String id;
        public String firstName;
        public String lastName;
        public String email;
        public String phoneNumber;
        public String imageUrl;
        public boolean unableToReach;
        public String contactMethod;
    }

    public String id;
    public boolean respondent;
    public boolean pendingAdmin;
    public JsonGuardian[] guardians;
    public String[] roles;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String imageUrl;
    public JsonMemberProfile profile;
    public String country;
    public String gender;
    public String nationality;
    public String dateOfBirth;
    /**
     * Gson keeps this true when the key is absent, because the class has an implicit no-argument
     * constructor whose field initializers run; only an explicit false from the server clears it.
     */
    public boolean verifiedDateOfBirth = true;
    public String createdTime;
    public String[] address;
    public Map<String, Object> fields;
    public String[] subGroups;
    /**
     * Boxed so that an absent key stays null and toEntity leaves the entity's own value untouched.
     */
    public Boolean hasClubMembershipCard;
    public boolean needsProcessing;

    /**
     * Catches any Throwable from Gson, logs it and returns null, so callers check for null instead
     * of handling an exception.
     */
    public static JsonMembership fromJson(JsonElement jsonElement) {
        try {
            return JsonUtils.gson().fromJson(jsonElement, JsonMembership.class);
        } catch (Throwable e) {
            Logger.loge("JsonGroupMember", "invalid json", e);
            return null;
        }
    }

    public static JsonMembership[] fromJsonArray(JsonElement jsonElement) {
        try {
            return JsonUtils.gson().fromJson(jsonElement, JsonMembership[].class);
        } catch (Throwable e) {
            Logger.loge("JsonGroupMember", "invalid json", e);
            return null;
        }
    }

    /**
     * Copies one deserialized member into a Membership for groupGid; jsonMembership must not be
     * null. Self requires the member's own profile id to equal the gid from Self.getProfileGid(),
     * while behalf-by-me also accepts a guardian's profile id. A member with at least one guardian
     * is marked as a child.
     */
    @NotNull
    public static Membership toEntity(String groupGid, JsonMembership jsonMembership) {
        Membership m = new Membership();
        String profileGid = Self.getProfileGid();
        m.setGid(jsonMembership.id);
        m.setGroupGid(groupGid);
        m.setFirstName(jsonMembership.firstName);
        m.setLastName(jsonMembership.lastName);
        m.setPhoneNumber(jsonMembership.phoneNumber);
        m.setEmail(jsonMembership.email);
        m.setImageUrl(jsonMembership.imageUrl);
        m.setSelf(jsonMembership.profile != null && profileGid != null && profileGid.equals(jsonMembership.profile.id));
        m.setBehalfByMe(jsonMembership.isBehalfBy(profileGid));
        m.setChild(jsonMembership.guardians != null && jsonMembership.guardians.length > 0);
        m.setNeedsProcessing(jsonMembership.needsProcessing);
        if (jsonMembership.hasClubMembershipCard != null) {
            m.setHasClubMembershipCard(jsonMembership.hasClubMembershipCard);
        }
        m.setMember(jsonMembership.respondent);
        // Any non-empty roles array makes the member an admin, pending if pendingAdmin is set; a
        // null or empty array leaves the admin state at the entity default. The role strings
        // themselves are not inspected here.
        if (jsonMembership.roles != null && jsonMembership.roles.length > 0) {
            if (jsonMembership.pendingAdmin) {
                m.setAdminPending();
            } else {
                m.setAdmin(true);
            }
        }

        // createdTime is only converted when non-empty, so a missing value keeps the entity's
        // default timestamp.
        if (!TextUtils.isEmpty(jsonMembership.createdTime)) {
            m.setCreatedTimestamp(DateUtils.utcStringToUtcTimestamp(jsonMembership.createdTime));
        }

        if (jsonMembership.profile != null) {
            Profile profile = toEntity(jsonMembership.profile);
            m.setProfile(profile);
            m.setContactInfoVisible(profile.hasContactPoint() || profile.isSelf());
        }
        m.setCountry(jsonMembership.country);
        m.setGender(jsonMembership.gender);
        m.setNationality(jsonMembership.nationality);
        m.setDateOfBirth(jsonMembership.dateOfBirth);
        m.setVerifiedDateOfBirth(jsonMembership.verifiedDateOfBirth);
        if (jsonMembership.address != null) {
            m.setAddress(Address.Companion.parse(jsonMembership.address));
        }
        if (jsonMembership.fields != null) {
            m.setFields(CustomMemberFields.from(jsonMembership.fields));
        }
        // Each guardian also carries the member's id and the group gid so it can be linked back to
        // this membership; with no guardians an empty list is stored rather than null.
        if (jsonMembership.guardians != null) {
            ArrayList<Guardian> guardians2 = new ArrayList<>(jsonMembership.guardians.length);
            for (JsonGuardian jsonGuardian : jsonMembership.guardians) {
                Guardian guardian = new Guardian();
                guardian.setGid(jsonGuardian.id);
                guardian.setFirstName(jsonGuardian.firstName);
                guardian.setLastName(jsonGuardian.lastName);
                guardian.setPhoneNumber(jsonGuardian.phoneNumber);
                guardian.setEmail(jsonGuardian.email);
                guardian.setMembershipGid(jsonMembership.id);
                guardian.setGroupGid(groupGid);
                if (jsonGuardian.profile != null) {
                    Profile profile = toEntity(jsonGuardian.profile);
                    guardian.setProfile(profile);
                    guardian.setContactInfoVisible(profile.hasContactPoint() || profile.isSelf());
                }
                guardians2.add(guardian);
            }
            m.setGuardians(guardians2);
        } else {
            m.setGuardians(new ArrayList<>(0));
        }
        // Must stay after the profile, contact fields and guardians are set, since these
        // Membership checks read them. Example: no profile and hasContactPoint() true gives
        // pending true, while any set profile gives false through the short-circuit.
        boolean pending = !m.hasProfile() && (m.hasContactPoint() || m.areAllGuardiansPending());
        m.setPending(pending);
        return m;
    }

    /**
     * Maps a nested member or guardian profile to a Profile; unlike JsonProfile.toEntity it has no
     * primaryEmail fallback and takes email as given.
     */
    @NotNull
    public static Profile toEntity(@NotNull JsonMemberProfile jsonProfile) {
        Profile profile = new Profile();
        profile.setGid(jsonProfile.id);
        profile.setFirstName(jsonProfile.firstName);
        profile.setLastName(jsonProfile.lastName);
        profile.setEmail(jsonProfile.email);
        profile.setImageUrl(jsonProfile.imageUrl);
        profile.setPhoneNumber(jsonProfile.phoneNumber);
        profile.setContactMethod(ContactMethod.from(jsonProfile.contactMethod));
        profile.setUnableToReach(jsonProfile.unableToReach);
        return profile;
    }

    /**
     * Returns null for a null element. On a Gson failure, or a JSON null that Gson turns into a
     * null array which then fails at length, the catch returns null. If a conversion throws
     * mid-loop, it returns the list filled so far.
     */
    public static ArrayList<Membership> toEntityArray(String groupGid, JsonElement jsonElement) {
        ArrayList<Membership> result = null;
        if (jsonElement == null) {
            Logger.logw("JsonGroupMember", "json element is null");
            return null;
        } else {
            try {
                JsonMembership[] jsonItems = JsonUtils.gson().fromJson(jsonElement, JsonMembership[].class);
                result = new ArrayList<>(jsonItems.length);
                for (JsonMembership jsonItem : jsonItems) {
                    result.add(toEntity(groupGid, jsonItem));
                }
                return result;
            } catch (Throwable e) {
                Logger.loge("JsonGroupMember", "invalid json", e);
                return result;
            }
        }
    }

    /**
     * A null or JSON-null element reaches toEntity as null and fails there; the catch turns that,
     * like any parse error, into a null result.
     */
    public static Membership toEntity(String groupGid, JsonElement jsonElement) {
        try {
            JsonMembership jsonItem = JsonUtils.gson().fromJson(jsonElement, JsonMembership.class);
            return toEntity(groupGid, jsonItem);
        } catch (Throwable e) {
            Logger.loge("JsonGroupMember", "invalid json", e);
            return null;
        }
    }

    /**
     * True when gid equals the member's own profile id or the profile id of any guardian; a null
     * or empty gid always gives false. Example: gid p1, no member profile, and guardians with
     * profile ids p2 then p1 gives true on the second guardian.
     */
    public boolean isBehalfBy(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return false;
        } else {
            if (profile != null && gid.equals(profile.id)) {
                return true;
            } else if (guardians != null) {
                for (JsonGuardian guardian : guardians) {
                    if (guardian.profile != null && gid.equals(guardian.profile.id)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
