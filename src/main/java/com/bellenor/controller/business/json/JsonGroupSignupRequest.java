/*
 * Maps group signup request JSON into GroupSignupRequest entities, singly or as an array, using
 * Gson to parse and a field copy to build the entity. Null input and failed parsing are logged and
 * give null.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.model.entities.GroupSignupRequest;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonGroupSignupRequest {
    private static final String TAG = "JsonGroupSignupRequest";

    public String id;
    public String name;
    public String imageUrl;
    public String activity;
    public String signupUrl;
    public String signupCode;
    public String memberName;
    /**
     * Numeric protocol type; a missing key defaults to 0 before GroupType.fromProtocolInt maps it.
     */
    public int type;

    public JsonGroupSignupRequest() {
    }

    /**
     * Exceptions thrown by Gson or by the copy below are caught, logged and turned into null.
     */
    public static GroupSignupRequest toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonGroupSignupRequest json = gson.fromJson(jsonElement, JsonGroupSignupRequest.class);
                return toEntity(json);
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
                return null;
            }
        }
    }

    /**
     * An empty JSON array gives an empty list, but null input or a parse failure gives null, so
     * callers must handle both.
     */
    public static ArrayList<GroupSignupRequest> toEntityArray(JsonElement jsonElement) {
        ArrayList<GroupSignupRequest> entityArrayList = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonGroupSignupRequest[] json = gson.fromJson(jsonElement, JsonGroupSignupRequest[].class);
                entityArrayList = new ArrayList<>(json.length);
                for (JsonGroupSignupRequest jsonItem : json) {
                    entityArrayList.add(toEntity(jsonItem));
                }
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
            }
        }
        return entityArrayList;
    }

    /**
     * Expects a non-null object; the JSON id is stored as the gid, type goes through GroupType,
     * and every other field is copied as is.
     */
    public static GroupSignupRequest toEntity(JsonGroupSignupRequest json) {
        GroupSignupRequest bean = new GroupSignupRequest();
        bean.setGid(json.id);
        bean.setName(json.name);
        bean.setImageUrl(json.imageUrl);
        bean.setActivity(json.activity);
        bean.setSignupUrl(json.signupUrl);
        bean.setSignupCode(json.signupCode);
        bean.setMemberName(json.memberName);
        bean.setType(GroupType.fromProtocolInt(json.type));
        return bean;
    }
}
