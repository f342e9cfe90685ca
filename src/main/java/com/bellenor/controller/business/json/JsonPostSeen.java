/*
 * Binds "seen" payloads, each a post id plus the ids in seenBy, from one JSON object or from an
 * array of them. Both methods log and return null when the element is null or Gson throws, so
 * callers must handle null.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

@Keep
public class JsonPostSeen {
    private static final String TAG = "JsonPostSeen";

    public String postId;
    public String[] seenBy;

    public static JsonPostSeen from(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            return JsonUtils.gson().fromJson(json, JsonPostSeen.class);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }


    /**
     * The result is a raw array, and parsing is all or nothing: a bad element yields null, not a
     * partial array.
     */
    public static JsonPostSeen[] fromArray(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        try {
            return JsonUtils.gson().fromJson(json, JsonPostSeen[].class);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
            return null;
        }
    }
}
