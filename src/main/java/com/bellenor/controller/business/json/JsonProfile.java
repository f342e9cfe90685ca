/*
 * Converts server profile JSON into Profile entities, and parses the private settings of the own
 * profile into ProfilePrivacy. Profile conversion catches and logs Gson errors and returns null,
 * while JsonPrivacy.parse lets its errors propagate.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.ProfilePrivacy;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonProfile {
    private static final String TAG = "JsonProfile";

    public String id;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String primaryEmail;
    public String imageUrl;
    public boolean unableToReach;
    public String contactMethod;

    /**
     * The email is primaryEmail when that is non-empty, otherwise email; for example, an empty
     * primaryEmail with email set yields email. jsonProfile must not be null.
     */
    public static Profile toEntity(JsonProfile jsonProfile) {
        Profile profile = new Profile();
        profile.setGid(jsonProfile.id);
        profile.setFirstName(jsonProfile.firstName);
        profile.setLastName(jsonProfile.lastName);
        profile.setEmail(TextUtils.isEmpty(jsonProfile.primaryEmail) ? jsonProfile.email : jsonProfile.primaryEmail);
        profile.setImageUrl(jsonProfile.imageUrl);
        profile.setPhoneNumber(jsonProfile.phoneNumber);
        profile.setUnableToReach(jsonProfile.unableToReach);
        profile.setContactMethod(ContactMethod.from(jsonProfile.contactMethod));
        return profile;
    }

    /**
     * Null input only logs a warning and returns null. A parse failure returns null, or the partly
     * filled list if a conversion throws after allocation.
     */
    public static ArrayList<Profile> toEntityArray(JsonElement jsonElement) {
        ArrayList<Profile> result = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            try {
                JsonProfile[] jsonItems = JsonUtils.gson().fromJson(jsonElement, JsonProfile[].class);
                result = new ArrayList<>(jsonItems.length);
                for (JsonProfile jsonItem : jsonItems) {
                    result.add(JsonProfile.toEntity(jsonItem));
                }
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
            }
        }
        return result;
    }

    /**
     * There is no null check here: a null element gives a null object from Gson, toEntity throws
     * on it, and the catch leaves the result null.
     */
    public static Profile toEntity(JsonElement jsonElement) {
        Profile result = null;
        try {
            JsonProfile jsonProfile = JsonUtils.gson().fromJson(jsonElement, JsonProfile.class);
            result = toEntity(jsonProfile);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return result;
    }

    /** The own profile's private fields of the same reply; the opt-outs stand under "preferences". */
    public static class JsonPrivacy {
        /**
         * Gson first fills ProfilePrivacy from the whole element. Four flags are then read
         * explicitly with false as the default: internal from the top level and the three opt-outs
         * from the nested preferences object. getAsJsonObject requires an object element, and
         * nothing is caught, so failures reach the caller.
         */
        public static ProfilePrivacy parse(JsonElement jsonElement) {
            ProfilePrivacy privacy = JsonUtils.gson().fromJson(jsonElement, ProfilePrivacy.class);
            privacy.setInternalUser(JsonUtils.parseBooleanProperty(jsonElement, "internal", false));
            JsonElement preferences = jsonElement.getAsJsonObject().get("preferences");
            privacy.setTargetedAdsDisabled(JsonUtils.parseBooleanProperty(preferences, "targetedAdsDisabled", false));
            privacy.setCashbackPromoDisabled(JsonUtils.parseBooleanProperty(preferences, "cashbackPromoDisabled", false));
            privacy.setPartnerPromoDisabled(JsonUtils.parseBooleanProperty(preferences, "partnerPromoDisabled", false));
            return privacy;
        }
    }
}
