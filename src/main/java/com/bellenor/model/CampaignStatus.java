/*
 * Lists the three states of a campaign and converts them to and from JSON through a Gson adapter
 * that uses the constant names unchanged. An unknown or empty string becomes null instead of
 * raising an error.
 */
package com.bellenor.model;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum CampaignStatus {
	ACTIVE,
	UPCOMING,
	CLOSED;

	public static class GsonTypeAdapter implements JsonSerializer<CampaignStatus>, JsonDeserializer<CampaignStatus> {
		@Override
		public CampaignStatus deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			// Delegates to fromString, so an unrecognised string deserializes as null.
			return fromString(json.getAsString());
		}

		@Override
		public JsonElement serialize(CampaignStatus src, Type localVarType, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}
	}

	/**
	 * valueOf matches names exactly and is case-sensitive, so "active" gives null. Null, empty and
	 * unknown strings all give null.
	 */
	public static CampaignStatus fromString(String value) {
		if (!TextUtils.isEmpty(value)) {
			try {
				return CampaignStatus.valueOf(value);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * The wire value is the constant's own name, so serialize and fromString round-trip every
	 * constant.
	 */
	public String getValue() {
		return name();
	}
}
