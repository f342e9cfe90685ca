/*
 * Converts group invitation JSON, from one object or an array, into GroupInvitation entities. Gson
 * fills the fields, and toEntity then copies them and maps the numeric type to a GroupType. It
 * also stores nested data: the contact person as its own entity and the roles as a JSON string.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.model.entities.GroupInvitation;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

@Keep
public class JsonGroupInvitation {
    private static final String TAG = "JsonGroupInvitation";

    public String id;
    public String name;
    public String imageUrl;
    public String description;
    /**
     * Protocol integer that GroupType.fromProtocolInt turns into a GroupType; a missing key
     * arrives as 0.
     */
    public int type;
    public boolean contactInfoHidden;
    public String activity;
    public String countryCode;
    public JsonContactPerson contactPerson;
    /**
     * Each role is a string-to-string map; the array is kept as JSON text rather than parsed any
     * further.
     */
    public Map<String, String>[] roles;

    public JsonGroupInvitation() {
    }

    /**
     * Null input, and any exception during parsing or mapping, give null after logging.
     */
    public static GroupInvitation toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonGroupInvitation json = gson.fromJson(jsonElement, JsonGroupInvitation.class);
                return toEntity(json);
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
                return null;
            }
        }
    }

    /**
     * Null input or a failed parse gives null rather than an empty list.
     */
    public static ArrayList<GroupInvitation> toEntityArray(JsonElement jsonElement) {
        ArrayList<GroupInvitation> entityArrayList = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonGroupInvitation[] json = gson.fromJson(jsonElement, JsonGroupInvitation[].class);
                entityArrayList = new ArrayList<>(json.length);
                for (JsonGroupInvitation jsonItem : json) {
                    entityArrayList.add(toEntity(jsonItem));
                }
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
            }
        }
        return entityArrayList;
    }

    public static GroupInvitation toEntity(JsonGroupInvitation json) {
        GroupInvitation bean = new GroupInvitation();
        bean.setGid(json.id);
        bean.setName(json.name);
        bean.setImageUrl(json.imageUrl);
        bean.setDescription(json.description);
        bean.setType(GroupType.fromProtocolInt(json.type));
        bean.setContactInfoHidden(json.contactInfoHidden);
        bean.setActivity(json.activity);
        bean.setCountryCode(json.countryCode);
        // Optional nested parts are set only when present; otherwise the entity keeps its own
        // defaults.
        if (json.contactPerson != null) {
            bean.setContactPerson(JsonContactPerson.toEntity(json.contactPerson));
        }
        // Re-serialises the roles with the shared Gson instance, so the stored string is Gson's
        // output rather than the received text.
        if (json.roles != null) {
            bean.setRoles(JsonUtils.gson().toJson(json.roles));
        }
        return bean;
    }
}
