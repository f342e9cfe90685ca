/*
 * Reads comment JSON into any BaseComment subclass and writes the notifications block for outgoing
 * comments. Parsing goes through Gson into this class; a fresh instance of the requested class is
 * then created by reflection, and copyTo moves the fields across, converting mentions and
 * reactions on the way. Failures are logged and give null. addNotifications works on a caller's
 * JsonObject and adds a "notifications" member only when it has something to put in it.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.mention.MentionType;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Keep
public class JsonComment {

    private static final String TAG = "JsonComment";

    public String id;
    public String parentId;
    public String fromProfileId;
    public String text;
    public Image image;
    public JsonNotifications notifications;
    /**
     * Declared as LinkedHashMap so that the parsed outer map keeps the order its keys have in the
     * JSON. Each outer key maps to an inner map of String to Long.
     */
    public LinkedHashMap<String, Map<String, Long>> reactions;
    public String timestamp;
    public boolean edited;




    /**
     * Writes mentions only; because hostsOnly is passed as null, no hostsOnly key is written.
     */
    public static void addNotifications(JsonObject json, List<Mention> mentions) {
        addNotifications(json, mentions, null);
    }

    /**
     * Boolean is boxed so that null can mean "leave out", while false is still written. With
     * hostsOnly null and no mentions, json is left unchanged. With hostsOnly true and no mentions,
     * json gains "notifications":{"hostsOnly":true}.
     */
    public static void addNotifications(JsonObject json, List<Mention> mentions, Boolean hostsOnly) {
        JsonObject jsonNotifications = new JsonObject();
        if (hostsOnly != null) {
            jsonNotifications.addProperty("hostsOnly", hostsOnly);
        }
        if (mentions != null && !mentions.isEmpty()) {
            JsonArray jsonMentions = new JsonArray();
            for (Mention mention : mentions) {
                JsonObject jsonMention = new JsonObject();
                jsonMention.addProperty("id", mention.getId());
                // The type goes out as the enum constant name, the same form convertMentions reads
                // back with MentionType.valueOf. The mention's name is not sent.
                jsonMention.addProperty("type", mention.getType().name());
                jsonMentions.add(jsonMention);
            }
            jsonNotifications.add("mentions", jsonMentions);
        }
        // Avoids sending an empty "notifications" object when neither part is present.
        if (!jsonNotifications.isEmpty()) {
            json.add("notifications", jsonNotifications);
        }
    }

    public static <T extends BaseComment> T toEntity(JsonElement jsonElement, Class<T> commentClass) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        T entity = null;
        try {
            JsonComment json = JsonUtils.gson().fromJson(jsonElement, JsonComment.class);
            // Class.newInstance needs an accessible no-argument constructor. If creating the
            // instance fails, the exception is caught below and the method returns null.
            entity = commentClass.newInstance();
            json.copyTo(entity);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return entity;    // Null if json is null or invalid.
    }

    public static <T extends BaseComment> ArrayList<T> toEntityArray(JsonElement jsonArray, Class<T> commentClass) {
        if (jsonArray == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<T> list = null;
        try {
            JsonComment[] array = JsonUtils.gson().fromJson(jsonArray, JsonComment[].class);

            list = new ArrayList<>(array.length);
            for (JsonComment json : array) {
                // A new instance is created for each element, so entries never share an object.
                T entity = commentClass.newInstance();
                json.copyTo(entity);
                list.add(entity);
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return list;    // Null if json is null or invalid.
    }


    /**
     * width and height are primitives, so 0 when absent.
     */
    @Keep
    public static class Image {
        public String url;
        public int width;
        public int height;
    }

    @Keep
    public static class JsonNotifications {
        /**
         * Only mentions is read from incoming notifications.
         */
        public List<JsonMention> mentions;
    }

    @Keep
    public static class JsonMention {
        public String id;
        public String name;
        public String type;
    }

    /**
     * A null or empty list gives null rather than an empty list. MentionType.valueOf throws on a
     * type that is not a constant name, and that exception propagates through copyTo to the catch
     * in toEntity or toEntityArray.
     */
    private static List<Mention> convertMentions(List<JsonMention> jsonMentions) {
        if (jsonMentions == null || jsonMentions.isEmpty()) {
            return null;
        }
        List<Mention> mentions = new ArrayList<>(jsonMentions.size());
        for (JsonMention jsonMention : jsonMentions) {
            mentions.add(new Mention(jsonMention.id, jsonMention.name, MentionType.valueOf(jsonMention.type)));
        }
        return mentions;
    }

    /**
     * Scalars are always copied. image, mentions and reactions are set only when their JSON member
     * is present; otherwise the comment keeps its existing values.
     */
    public <T extends BaseComment> void copyTo(T comment) {
        comment.setGid(id);
        comment.setParentGid(parentId);
        comment.setFromProfileGid(fromProfileId);
        comment.setText(text);
        comment.setTimestamp(DateUtils.utcStringToUtcTimestamp(timestamp));
        comment.setEdited(edited);

        if (image != null) {
            comment.setImageUrl(image.url);
            comment.setImageWidth(image.width);
            comment.setImageHeight(image.height);
        }

        // Notifications that are present but hold no mentions still call setMentions, passing
        // null.
        if (notifications != null) {
            comment.setMentions(convertMentions(notifications.mentions));
        }

        if (reactions != null) {
            comment.setReactions(Reactions.Companion.from(reactions));
        }
    }
}
