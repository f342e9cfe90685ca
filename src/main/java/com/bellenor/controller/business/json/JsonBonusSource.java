/*
 * Parses an array of bonus sources from JSON into BonusSource entities, mapping each element with
 * a direct field copy.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonBonusSource {
    private static final String TAG = "JsonBonusSource";

    public String id;
    public String name;
    public String type;
    public boolean verified;

    /**
     * Predicate over parsed sources that takes the raw JSON object rather than the entity.
     */
    public interface Filter {
        boolean filter(JsonBonusSource source);
    }

    public JsonBonusSource() {
    }

    /**
     * Expects a non-null object; id becomes the gid, and a missing verified key leaves verified
     * false.
     */
    public static BonusSource toEntity(JsonBonusSource json) {
        BonusSource bean = new BonusSource();
        bean.setGid(json.id);
        bean.setName(json.name);
        bean.setType(json.type);
        bean.setVerified(json.verified);
        return bean;
    }

    /**
     * Gives null, not an empty list, for null input or a parse failure; an empty JSON array gives
     * an empty list.
     */
    public static ArrayList<BonusSource> toEntityArray(JsonElement jsonElement) {
        ArrayList<BonusSource> entityArrayList = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonBonusSource[] json = gson.fromJson(jsonElement, JsonBonusSource[].class);
                entityArrayList = new ArrayList<>(json.length);
                for (JsonBonusSource jsonItem : json) {
                    entityArrayList.add(toEntity(jsonItem));
                }
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
            }
        }
        return entityArrayList;
    }
}
