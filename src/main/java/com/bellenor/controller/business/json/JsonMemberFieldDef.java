/*
 * Converts custom member-field definition JSON into CustomMemberFieldDef values, singly or as an
 * array, using the shared Gson instance. toEntity(JsonMemberFieldDef) does the mapping and is also
 * called by JsonGroup, while the JsonElement entry points log failures and return null or the
 * items converted so far.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.MemberFieldSource;
import com.bellenor.sdk.domain.model.group.MemberFieldType;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonMemberFieldDef {

    private static final String TAG = "JsonMemberFieldDef";

    @Nullable
    public static ArrayList<CustomMemberFieldDef> toEntityArray(@Nullable JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<CustomMemberFieldDef> arrayList = null;

        // A throw from any item ends the loop and returns the list built so far, or null if
        // parsing itself failed.
        try {
            JsonMemberFieldDef[] array = JsonUtils.gson().fromJson(jsonElement, JsonMemberFieldDef[].class);
            arrayList = new ArrayList<>(array.length);
            for (JsonMemberFieldDef item : array) {
                arrayList.add(toEntity(item));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return arrayList;
    }

    /**
     * type must be the exact name of a MemberFieldType constant; a null or unknown value makes
     * valueOf throw, and this method does not catch it. A missing source defaults to GROUP, but a
     * present, unrecognized source also throws, while visibility and permission go through
     * Companion.parse.
     */
    @NonNull
    public static CustomMemberFieldDef toEntity(JsonMemberFieldDef mfDef) {
        return new CustomMemberFieldDef(
                mfDef.id, mfDef.name,
                MemberFieldType.valueOf(mfDef.type),
                mfDef.source != null ? MemberFieldSource.valueOf(mfDef.source) : MemberFieldSource.GROUP,
                MemberFieldVisibility.Companion.parse(mfDef.visibility),
                MemberFieldPermission.Companion.parse(mfDef.permission),
                mfDef.required, mfDef.locked, mfDef.memberFieldOptions
        );
    }

    @Nullable
    public static CustomMemberFieldDef toEntity(@Nullable JsonElement jsonElement) {
        // Any failure in parsing or in the strict type and source conversion is logged and yields
        // null.
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        CustomMemberFieldDef group = null;
        try {
            JsonMemberFieldDef role = JsonUtils.gson().fromJson(jsonElement, JsonMemberFieldDef.class);
            group = toEntity(role);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return group;
    }

    public String id;
    public String name;
    public String type;
    public String source;
    public String visibility;
    public String permission;
    public boolean required;
    public boolean locked;
    public ArrayList<String> memberFieldOptions;
}
