/*
 * Converts contact-person JSON, parsed with the shared Gson instance from JsonUtils, into Profile
 * entities, one at a time or as an array. Both JsonElement entry points pass each parsed
 * JsonContactPerson through toEntity(JsonContactPerson), which copies the public fields one to
 * one, and both log and swallow any failure instead of throwing.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonContactPerson {

    private static final String TAG = "JsonContactPerson";

    @Nullable
    public static ArrayList<Profile> toEntityArray(@Nullable JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<Profile> arrayList = null;

        // Any Throwable, including one thrown while converting an item, ends the loop; the list
        // built so far is returned, or null if parsing failed before the list was allocated.
        try {
            JsonContactPerson[] array = JsonUtils.gson().fromJson(jsonElement, JsonContactPerson[].class);
            arrayList = new ArrayList<>(array.length);
            for (JsonContactPerson item : array) {
                arrayList.add(toEntity(item));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return arrayList;
    }

    @NonNull
    public static Profile toEntity(JsonContactPerson person) {
        Profile profile = new Profile();
        profile.setGid(person.id);
        profile.setFirstName(person.firstName);
        profile.setLastName(person.lastName);
        profile.setEmail(person.email);
        profile.setImageUrl(person.imageUrl);
        profile.setPhoneNumber(person.phoneNumber);
        profile.setUnableToReach(person.unableToReach);
        // The raw contactMethod string, which may be null, is left to ContactMethod.from to
        // interpret.
        profile.setContactMethod(ContactMethod.from(person.contactMethod));
        return profile;
    }

    /**
     * Unlike toEntityArray, this has no early null check; a null or malformed element ends in the
     * catch, is logged as invalid json and yields null.
     */
    @Nullable
    public static Profile toEntity(@Nullable JsonElement jsonElement) {
        Profile team = null;
        try {
            JsonContactPerson person = JsonUtils.gson().fromJson(jsonElement, JsonContactPerson.class);
            team = toEntity(person);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return team;
    }

    public String id;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String imageUrl;
    public boolean unableToReach;
    public String contactMethod;
}
