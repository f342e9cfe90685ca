/*
 * Turns group favorite JSON from the API into GroupFavorite entities. Both JsonElement entry
 * points parse with the shared Gson instance and pass each parsed object to
 * toEntity(JsonGroupFavorite), which copies the ids and converts the timestamp. Parse or
 * conversion errors are logged and reported as null instead of being thrown.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.GroupFavorite;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

/**
 * A class that represents a group favorite received through the API.
 */
@Keep
public class JsonGroupFavorite {
    private static final String TAG = "JsonGroupFavorite";

    public String groupId;
    public String subGroupId;
    public String timestamp;

    public static GroupFavorite toEntity(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            // Any exception from Gson or from the timestamp conversion in the overload below lands
            // in the catch and yields null.
            return toEntity(JsonUtils.gson().fromJson(json, JsonGroupFavorite.class));
        } catch (Throwable th) {
            Logger.loge(TAG, "invalid json", th);
            return null;
        }
    }

    public static ArrayList<GroupFavorite> toEntityArray(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<GroupFavorite> list = null;
        try {
            // A JSON null gives a null array here, so reading its length throws and the method
            // returns null; if a later element fails, the entries already added are returned.
            JsonGroupFavorite[] jsArray = JsonUtils.gson().fromJson(json, JsonGroupFavorite[].class);
            list = new ArrayList<>(jsArray.length);
            for (JsonGroupFavorite js : jsArray) {
                list.add(toEntity(js));
            }
        } catch (Throwable th) {
            Logger.loge(TAG, "invalid json", th);
        }
        return list;
    }

    public static GroupFavorite toEntity(JsonGroupFavorite json) {
        GroupFavorite favorite = new GroupFavorite();
        favorite.setGroupGid(json.groupId);
        favorite.setSubgroupGid(json.subGroupId);
        // A missing or empty timestamp falls back to the current time.
        if (!TextUtils.isEmpty(json.timestamp)) {
            favorite.setTimestamp(DateUtils.utcStringToUtcTimestamp(json.timestamp));
        } else {
            favorite.setTimestamp(System.currentTimeMillis());
        }
        return favorite;
    }

}
