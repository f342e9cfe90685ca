/*
 * Maps server subgroup JSON to Subgroup entities, copying id, name, color and image URL; the
 * JsonElement overloads deserialize through Gson and log and return null on failure.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonSubgroup {
    private static final String TAG = "JsonSubGroup";

    public String id;
    public String name;
    public String color;
    public String imageUrl;

    /**
     * Null input logs a warning and returns null; a JSON null or malformed element fails inside
     * the try and also leaves the result null.
     */
    public static Subgroup toEntity(JsonElement jsonElement) {
        Subgroup result = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            try {
                JsonSubgroup jsonItem = JsonUtils.gson().fromJson(jsonElement, JsonSubgroup.class);
                result = toEntity(jsonItem);
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
            }
        }

        return result;
    }

    /**
     * Returns null for null input or a parse failure, or the subgroups converted before a
     * conversion error.
     */
    public static ArrayList<Subgroup> toEntityArray(JsonElement jsonElement) {
        ArrayList<Subgroup> result = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            try {
                JsonSubgroup[] jsonItems = JsonUtils.gson().fromJson(jsonElement, JsonSubgroup[].class);
                result = new ArrayList<>(jsonItems.length);
                for (JsonSubgroup jsonItem : jsonItems) {
                    result.add(JsonSubgroup.toEntity(jsonItem));
                }
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
            }
        }
        return result;
    }

    /**
     * jsonItem must not be null; the fields are copied as they are, with no checks.
     */
    public static Subgroup toEntity(JsonSubgroup jsonItem) {
        Subgroup subgroup = new Subgroup();
        subgroup.setGid(jsonItem.id);
        subgroup.setName(jsonItem.name);
        subgroup.setColor(jsonItem.color);
        subgroup.setImageUrl(jsonItem.imageUrl);
        return subgroup;
    }
}
