/*
 * Turns comment threads from JSON into a flat list of comment entities. Each root comment is
 * followed by its replies, and each reply gets its parent gid set to the root's id. Input may be a
 * single thread object or an array of threads; arrays are flattened thread by thread in order.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonRootComment extends JsonComment {

    private static final String TAG = "JsonRootComment";

    /**
     * Replies to this root; null or empty when the thread has none.
     */
    public JsonComment[] children;

    public static <T extends BaseComment> ArrayList<T> toEntityArray(JsonElement element, Class<T> cls) {
        if (element == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<T> entityArray = null;
        try {
            // With an array of threads, each thread's list is appended in order. A failure partway
            // returns the entries built so far.
            if (element.isJsonArray()) {
                JsonRootComment[] jsonArray = JsonUtils.gson().fromJson(element, JsonRootComment[].class);
                entityArray = new ArrayList<>(jsonArray.length);
                for (JsonRootComment json : jsonArray) {
                    entityArray.addAll(toEntityArray(json, cls));
                }
                return entityArray;

            } else {
                // A single object gives a one-thread list; if parsing fails, entityArray is still
                // null and null is returned.
                return toEntityArray(JsonUtils.gson().fromJson(element, JsonRootComment.class), cls);
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return entityArray;
    }

    /**
     * The list is sized for the root plus its replies. For example, a root with two children gives
     * three entries: root, child one, child two. If instantiation or copying fails, the catch
     * returns whatever was added before the failure.
     */
    public static <T extends BaseComment> ArrayList<T> toEntityArray(JsonRootComment json, Class<T> cls) {
        int size = 1;
        if (json.children != null) {
            size += json.children.length;
        }
        ArrayList<T> entityArray = new ArrayList<>(size);
        try {

            T entity = cls.newInstance();
            json.copyTo(entity);
            entityArray.add(entity);

            // replies follow the root comment and point back to it
            JsonComment[] children = json.children;
            if (children != null && children.length > 0) {
                for (JsonComment child : children) {
                    entity = cls.newInstance();
                    child.copyTo(entity);
                    // Replaces whatever parent gid the child copied, so replies always point at
                    // this root.
                    entity.setParentGid(json.id);
                    entityArray.add(entity);
                }
            }

        } catch (Throwable e) {
            Logger.loge(TAG, "exception", e);
        }

        return entityArray;
    }
}
