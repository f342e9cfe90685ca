/*
 * Lists the campaign kinds and their JSON form, which is the constant's name. GsonTypeAdapter
 * converts between JSON strings and constants using fromProtocolString and toProtocolString. Type
 * checks split the kinds into count-based and price-based goals.
 */
package com.bellenor.model.pojo.campaign;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum CampaignType {

    SCRATCHCARDS,
    PRODUCTS,
    SPOT_THE_BALL,
    RAFFLE,
    SUPERDRAW;

    public static class GsonTypeAdapter implements JsonSerializer<CampaignType>, JsonDeserializer<CampaignType> {

        @Override
        public CampaignType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // An unknown or empty name becomes null instead of a parse error.
            return fromProtocolString(json.getAsString());
        }

        @Override
        public JsonElement serialize(CampaignType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toProtocolString());
        }
    }

    public static CampaignType fromProtocolString(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                // valueOf needs the exact, case-sensitive name, so "raffle" gives null.
                return valueOf(string);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String toProtocolString() {
        return name();
    }

    /**
     * Only SCRATCHCARDS and RAFFLE are count-based. isPriceBasedGoal is the opposite, so PRODUCTS,
     * SPOT_THE_BALL, SUPERDRAW and any constant added later count as price-based.
     */
    public boolean isCountBasedGoal() {
        return this == SCRATCHCARDS || this == RAFFLE;
    }

    public boolean isPriceBasedGoal() {
        return !isCountBasedGoal();
    }

    public boolean isProducts() {
        return this == PRODUCTS;
    }

    public boolean isRaffle() {
        return this == RAFFLE;
    }

    public boolean isScratchCards() {
        return this == SCRATCHCARDS;
    }

    public boolean isSpotTheBall() {
        return this == SPOT_THE_BALL;
    }

    public boolean isSuperDraw() {
        return this == SUPERDRAW;
    }
}
