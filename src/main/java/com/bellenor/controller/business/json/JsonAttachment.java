/*
 * Carries attachments between the app's models and the JSON protocol in both directions. Outgoing,
 * fromEntity fills an instance from either attachment model, and toJsonObject writes only the
 * fields that are set. Incoming, Gson fills the fields, and toEntity or copyTo builds the model.
 * The numeric type is a protocol code translated by AttachmentType.toProtocolInt and
 * fromProtocolInt.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.model.entities.BaseAttachment;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

@Keep
public class JsonAttachment {

    public String id;
    public String media;
    public String title;
    public String mediaType;
    public String timestamp;
    /**
     * Protocol code of the attachment type. It is primitive, so 0 when missing from the JSON, and
     * toJsonObject leaves out any value of 0 or below.
     */
    public int type;


    /**
     * Null in gives null out. timestamp is never filled here, so toJsonObject omits it.
     */
    public static JsonAttachment fromEntity(Attachment entity) {
        if (entity == null) {
            return null;
        }
        JsonAttachment json = new JsonAttachment();
        json.media = entity.getMediaUrl();
        json.mediaType = entity.getMimeType();
        json.title = entity.getTitle();
        json.type = entity.getType().toProtocolInt();
        json.id = entity.getId();
        return json;
    }

    /**
     * The outgoing form of a stored (legacy) attachment, as fromEntity(Attachment).
     */
    public static JsonAttachment fromEntity(BaseAttachment entity) {
        if (entity == null) {
            return null;
        }
        JsonAttachment json = new JsonAttachment();
        json.media = entity.getMediaUrl();
        json.mediaType = entity.getMimeType();
        json.title = entity.getTitle();
        // A stored attachment can have a null type, since copyTo stores null for unknown codes.
        // Then type stays 0, and toJsonObject does not send it.
        if (entity.getAttachmentType() != null) {
            json.type = entity.getAttachmentType().toProtocolInt();
        }
        json.id = entity.getGid();
        return json;
    }

    /**
     * Copies the parsed fields into a stored (legacy) attachment; an unknown type code leaves its type null.
     */
    public void copyTo(BaseAttachment entity) {
        entity.setGid(id);
        entity.setTitle(title);
        entity.setAttachmentType(AttachmentType.fromProtocolInt(type));
        entity.setMediaUrl(media);
        entity.setMimeType(mediaType);
        entity.setTimestamp(DateUtils.utcStringToUtcTimestamp(timestamp));
    }

    /**
     * Unlike copyTo, an unknown type code is an error here: fromProtocolInt returns null and this
     * throws IllegalArgumentException, which the static toEntity(JsonElement) catches.
     */
    public Attachment toEntity() {
        AttachmentType attachmentType = AttachmentType.fromProtocolInt(type);
        if (attachmentType == null) {
            throw new IllegalArgumentException("Invalid attachment type: " + type);
        }
        return new Attachment(id, title, attachmentType, media,
                DateUtils.utcStringToUtcTimestamp(timestamp), mediaType);
    }

    /**
     * Builds a sparse object that skips null or empty strings and a non-positive type. For
     * example, with only id "a1" and type 2 set, the result is {"id":"a1","type":2}.
     */
    public JsonObject toJsonObject() {
        JsonObject attachment = new JsonObject();
        if (!TextUtils.isEmpty(id)) {
            attachment.addProperty("id", id);
        }
        if (!TextUtils.isEmpty(title)) {
            attachment.addProperty("title", title);
        }
        if (!TextUtils.isEmpty(media)) {
            attachment.addProperty("media", media);
        }
        if (!TextUtils.isEmpty(mediaType)) {
            attachment.addProperty("mediaType", mediaType);
        }
        if (!TextUtils.isEmpty(timestamp)) {
            attachment.addProperty("timestamp", timestamp);
        }
        if (type > 0) {
            attachment.addProperty("type", type);
        }
        return attachment;
    }


    /**
     * A null element returns null with a warning. Malformed JSON or an unknown type code is
     * logged, and the result is null.
     */
    public static Attachment toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw("JsonAttachment", "json element is null");
            return null;
        }
        Attachment entity = null;
        try {
            JsonAttachment json = JsonUtils.gson().fromJson(jsonElement, JsonAttachment.class);
            entity = json.toEntity();
        } catch (Throwable e) {
            Logger.loge("JsonAttachment", "invalid json", e);
        }
        return entity;    // Null if json is null or invalid.
    }
}
