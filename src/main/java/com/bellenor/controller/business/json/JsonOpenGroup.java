/*
 * Maps open group JSON from the API onto an OpenGroup pojo. fromJson(JsonElement) parses with the
 * shared Gson instance and passes the result to fromJson(JsonOpenGroup), which copies the fields
 * one by one and converts the created time, group type, address format, contact person and
 * editable field definitions. Fields absent from the JSON keep Java defaults, so missing flags
 * read as false and a missing type as 0 before GroupType maps it. On the JsonElement path, parse
 * errors and any exception thrown during mapping are logged and turn into a null result.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.db.schema.type.PrimaryContactType;
import com.bellenor.model.pojo.OpenGroup;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

/**
 * A class that represents an open group received through the API.
 */
@Keep
public class JsonOpenGroup {
    private static final String TAG = "JsonOpenGroup";

    public String name;
    public String description;
    public String welcomeMessage;
    public String imageUrl;
    public String clubId;
    public String clubName;
    public String createdTime;
    public boolean contactInfoHidden;
    public boolean allowSmsNag;
    public boolean bonusEnabled;
    public String activity;
    public String signupUrl;
    public String signupCode;
    public int type;
    public JsonContactPerson contactPerson;
    public String countryCode;
    public String[] addressFormat;
    public boolean canSetDob;
    public boolean canSetGender;
    public boolean canSetAddress;
    public boolean canAddGuardian;
    public boolean canSetCountry;
    public boolean canSetNationality;
    public boolean dobRequired;
    public boolean genderRequired;
    public boolean addressRequired;
    public boolean nationalityRequired;
    public boolean countryRequired;
    public String contactPersonId;
    public String primaryContact;
    public JsonMemberFieldDef[] editableFields;

    public static OpenGroup fromJson(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            return fromJson(JsonUtils.gson().fromJson(json, JsonOpenGroup.class));
        } catch (Throwable th) {
            Logger.loge(TAG, "invalid json", th);
            return null;
        }
    }

    /**
     * Requires a non-null json; unlike the JsonElement overload it has no catch of its own, so
     * exceptions from the helpers it calls reach the caller, except for createdTime, which is
     * guarded locally.
     */
    public static OpenGroup fromJson(JsonOpenGroup json) {
        OpenGroup group = new OpenGroup();
        group.setName(json.name);
        group.setDescription(json.description);
        group.setWelcomeMessage(json.welcomeMessage);
        group.setImageUrl(json.imageUrl);
        group.setClubGid(json.clubId);
        group.setClubName(json.clubName);
        // The created time is tried as a UTC date string first and then as a plain number, e.g.
        // "12345" fails the date parse and is read by Long.parseLong; if both fail, or the value
        // is empty, no created timestamp is set.
        if (!TextUtils.isEmpty(json.createdTime)) {
            try {
                group.setCreatedTimestamp(DateUtils.utcStringToUtcTimestamp(json.createdTime));
            } catch (Exception e) {
                // The signup code is logged to identify which group carried the bad value.
                Logger.logw(TAG, "invalid createdTime: " + json.createdTime + ", group: " + json.signupCode);
                try {
                    // Fall back to a numeric timestamp.
                    group.setCreatedTimestamp(Long.parseLong(json.createdTime));
                } catch (Exception ue) {
                    // Unable to parse!
                }
            }
        }
        group.setContactInfoHidden(json.contactInfoHidden);
        group.setAllowSmsNag(json.allowSmsNag);
        group.setBonusEnabled(json.bonusEnabled);
        group.setActivity(json.activity);
        group.setSignupUrl(json.signupUrl);
        group.setSignupCode(json.signupCode);
        group.setCountryCode(json.countryCode);
        group.setAddressFormat(Address.Component.Companion.parse(json.addressFormat));
        group.setType(GroupType.fromProtocolInt(json.type));
        // An embedded contact person takes precedence; the bare id is stored only when no object
        // was sent, and with neither present nothing is set.
        if (json.contactPerson != null) {
            group.setContactPerson(JsonContactPerson.toEntity(json.contactPerson));
        } else if (json.contactPersonId != null) {
            group.setContactPersonGid(json.contactPersonId);
        }
        group.setCanSetDob(json.canSetDob);
        group.setCanSetAddress(json.canSetAddress);
        group.setCanAddGuardian(json.canAddGuardian);
        group.setCanSetGender(json.canSetGender);
        group.setCanSetCountry(json.canSetCountry);
        group.setCanSetNationality(json.canSetNationality);
        group.setAddressRequired(json.addressRequired);
        group.setDobRequired(json.dobRequired);
        group.setGenderRequired(json.genderRequired);
        group.setNationalityRequired(json.nationalityRequired);
        group.setCountryRequired(json.countryRequired);
        // Only the exact string "phone" selects PHONE; any other value, including null or "Phone",
        // selects EMAIL.
        group.setPrimaryContactType("phone".equals(json.primaryContact) ? PrimaryContactType.PHONE : PrimaryContactType.EMAIL);
        // A missing editableFields array becomes an empty list, so this method never leaves the
        // editable fields null.
        if (json.editableFields != null) {
            ArrayList<CustomMemberFieldDef> fields = new ArrayList<>(json.editableFields.length);
            for (JsonMemberFieldDef f : json.editableFields) {
                fields.add(JsonMemberFieldDef.toEntity(f));
            }
            group.setEditableFields(fields);
        } else {
            group.setEditableFields(new ArrayList<>());
        }
        return group;
    }

}
