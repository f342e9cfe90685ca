/*
 * Converts server JSON for a request to join a group into MembershipRequest entities. Gson fills
 * the public fields, and toEntity copies them across. Each nested JsonProfile, for the requester
 * and for every guardian, writes itself into a fresh MembershipRequest.Profile through fill. The
 * entry points that take a JsonElement log parse errors and return null or a partial list instead
 * of throwing.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.MembershipRequest;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

@Keep
public class JsonMembershipRequest {
    private static final String TAG = "JsonMembershipRequest";

    @Keep
    public static class JsonProfile {
        public String id;
        public String firstName;
        public String lastName;
        public String email;
        public String phoneNumber;
        public String imageUrl;
        public boolean creator;

        /**
         * Copies every field onto a profile the caller has just created, so the same code serves
         * the requester and each guardian.
         */
        public void fill(MembershipRequest.Profile profile) {
            profile.setId(id);
            profile.setFirstName(firstName);
            profile.setLastName(lastName);
            profile.setEmail(email);
            profile.setPhoneNumber(phoneNumber);
            profile.setImageUrl(imageUrl);
            profile.setCreator(creator);
        }
    }

    public String id;
    public JsonProfile profile;
    public JsonProfile[] guardians;
    public String groupMembershipId;
    public String dateOfBirth;
    public String country;
    public String gender;
    public String nationality;
    public String[] address;
    public Map<String, Object> fieldValues;

    public static JsonMembershipRequest fromJson(JsonElement jsonElement) {
        try {
            return JsonUtils.gson().fromJson(jsonElement, JsonMembershipRequest.class);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }

    public static JsonMembershipRequest[] fromJsonArray(JsonElement jsonElement) {
        try {
            return JsonUtils.gson().fromJson(jsonElement, JsonMembershipRequest[].class);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }

    /**
     * json must not be null. A missing profile leaves the request's profile unset. A missing
     * guardians array skips setGuardians entirely, so the entity keeps its own default instead of
     * an empty list. groupMembershipId becomes the membership gid, and address and fieldValues go
     * through the same parsers that member conversion uses.
     */
    public static MembershipRequest toEntity(JsonMembershipRequest json) {
        MembershipRequest r = new MembershipRequest();
        r.setGid(json.id);
        r.setDateOfBirth(json.dateOfBirth);
        r.setCountry(json.country);
        r.setGender(json.gender);
        r.setNationality(json.nationality);
        r.setMembershipGid(json.groupMembershipId);
        if (json.address != null) {
            r.setAddress(Address.Companion.parse(json.address));
        }
        if (json.fieldValues != null) {
            r.setFields(CustomMemberFields.from(json.fieldValues));
        }
        if (json.profile != null) {
            MembershipRequest.Profile profile = new MembershipRequest.Profile();
            json.profile.fill(profile);
            r.setProfile(profile);
        }
        if (json.guardians != null) {
            ArrayList<MembershipRequest.Profile> guardians2 = new ArrayList<>(json.guardians.length);
            for (JsonProfile g : json.guardians) {
                MembershipRequest.Profile profile = new MembershipRequest.Profile();
                g.fill(profile);
                guardians2.add(profile);
            }
            r.setGuardians(guardians2);
        }
        return r;
    }

    /**
     * A null element logs a warning and returns null. If Gson or a conversion throws, the catch
     * returns null when nothing was allocated yet, or the entries converted so far.
     */
    public static ArrayList<MembershipRequest> toEntityArray(JsonElement jsonElement) {
        ArrayList<MembershipRequest> results = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            JsonMembershipRequest[] jsonItems = JsonUtils.gson().fromJson(jsonElement, JsonMembershipRequest[].class);
            results = new ArrayList<>(jsonItems.length);
            for (JsonMembershipRequest json : jsonItems) {
                results.add(toEntity(json));
            }
            return results;
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return results;
        }
    }

    /**
     * A JSON null becomes a null object that fails inside toEntity, and the catch returns null for
     * it as for malformed input.
     */
    public static MembershipRequest toEntity(JsonElement jsonElement) {
        try {
            JsonMembershipRequest requestJson = JsonUtils.gson().fromJson(jsonElement, JsonMembershipRequest.class);
            return toEntity(requestJson);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }
}
