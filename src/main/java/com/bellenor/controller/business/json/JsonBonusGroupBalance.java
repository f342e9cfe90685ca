/*
 * Maps a group's bonus balance JSON into BonusGroupBalance entities, from either a single object
 * or an array. Gson fills the public fields by name, and a field-by-field copy then builds the
 * entity; null input and parse errors are logged and give null.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

/**
 * Keeps class and field names intact under code shrinking, since Gson matches JSON keys to these
 * field names by reflection.
 */
@Keep
public class JsonBonusGroupBalance {
    private static final String TAG = "JsonBonusGroupBalance";

    public String id;
    public String name;
    public String imageUrl;
    public String currency;
    /**
     * Amounts are whole numbers; a key missing from the JSON leaves its field at 0.
     */
    public long totalCollected;
    public long startupBonus;
    public long userCollected;
    public long paidOut;
    public String supportCode;
    public String supportUrl;

    public JsonBonusGroupBalance() {
    }

    /**
     * Any exception from parsing or from the copy is logged and gives null. For example, a JSON
     * null parses to null and then fails in the copy.
     */
    public static BonusGroupBalance toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonBonusGroupBalance json = gson.fromJson(jsonElement, JsonBonusGroupBalance.class);
                return toEntity(json);
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
                return null;
            }
        }
    }

    /**
     * Returns null, not an empty list, when the input is null or cannot be parsed as an array.
     */
    public static ArrayList<BonusGroupBalance> toEntityArray(JsonElement jsonElement) {
        ArrayList<BonusGroupBalance> entityArrayList = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            final Gson gson = JsonUtils.gson();
            try {
                JsonBonusGroupBalance[] json = gson.fromJson(jsonElement, JsonBonusGroupBalance[].class);
                entityArrayList = new ArrayList<>(json.length);
                for (JsonBonusGroupBalance jsonItem : json) {
                    entityArrayList.add(toEntity(jsonItem));
                }
            } catch (Throwable t) {
                Logger.loge(TAG, "invalid json", t);
            }
        }
        return entityArrayList;
    }

    /**
     * Expects a non-null object; the JSON id is stored as the group gid, and every other field is
     * copied across unchanged.
     */
    public static BonusGroupBalance toEntity(JsonBonusGroupBalance json) {
        BonusGroupBalance bean = new BonusGroupBalance();
        bean.setGroupGid(json.id);
        bean.setName(json.name);
        bean.setImageUrl(json.imageUrl);
        bean.setCurrency(json.currency);
        bean.setTotalCollected(json.totalCollected);
        bean.setStartupBonus(json.startupBonus);
        bean.setUserCollected(json.userCollected);
        bean.setPaidOut(json.paidOut);
        bean.setSupportCode(json.supportCode);
        bean.setSupportUrl(json.supportUrl);
        return bean;
    }
}
