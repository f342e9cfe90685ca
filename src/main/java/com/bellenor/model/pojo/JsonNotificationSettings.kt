/*
 * Holds push notification preferences for one group, or for the global settings, as a Gson-mapped
 * object and converts them to and from the NotificationSetting entity. parseJson builds an
 * instance from a JSON tree and attaches the group id. toEntity copies every flag onto a new
 * entity, and toJson goes the other way, from an entity to a JSON tree. The comment setting goes
 * through the nested adapter as its enum constant name, while the boolean flags use Gson's default
 * mapping.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.utils.JsonUtils
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Keeps the class and its field names through code shrinking, so Gson's reflective mapping still
 * matches the JSON keys.
 */
@Keep
data class JsonNotificationSettings(
    var acceptPushDisabled: Boolean = false,
    var declinePushDisabled: Boolean = false,
    var acceptTaskPushDisabled: Boolean = false,
    var declineTaskPushDisabled: Boolean = false,
    @JsonAdapter(value = GsonTypeAdapter::class) var commentNotifications: CommentPushSetting = CommentPushSetting.ALL,
    var invitationPushDisabled: Boolean = false,
    var postPushDisabled: Boolean = false,
    var reminderPushDisabled: Boolean = false,
    var scheduledPrealertPushDisabled: Boolean = false,
    var scheduledSentPushDisabled: Boolean = false,
    var bonusContributePushDisabled: Boolean = false,
    var bonusAchievementPushDisabled: Boolean = false,
    var matchNotificationsPushDisabled: Boolean = false,
    var availablePushDisabled: Boolean = false,
    var unavailablePushDisabled: Boolean = false,
    var availabilityReminderPushDisabled: Boolean = false,
    var pushesDisabled: Boolean = false,
) : Serializable {

    /**
     * Declared outside the primary constructor, so the data class equals, hashCode, toString and
     * copy ignore it; parseJson sets it and toEntity reads it.
     */
    var groupGid: String? = null

    /**
     * Passes every constructor value by position, so this order must follow the constructor's;
     * copy() would leave groupGid null, which is why it is set again below.
     */
    fun clone(): JsonNotificationSettings =
        JsonNotificationSettings(
            acceptPushDisabled,
            declinePushDisabled,
            acceptTaskPushDisabled,
            declineTaskPushDisabled,
            commentNotifications,
            invitationPushDisabled,
            postPushDisabled,
            reminderPushDisabled,
            scheduledPrealertPushDisabled,
            scheduledSentPushDisabled,
            bonusContributePushDisabled,
            bonusAchievementPushDisabled,
            matchNotificationsPushDisabled,
            availablePushDisabled,
            unavailablePushDisabled,
            availabilityReminderPushDisabled,
            pushesDisabled,
        ).also {
            it.groupGid = groupGid
        }

    fun toEntity(): NotificationSetting =
        NotificationSetting().also {
            // With a null groupGid the entity's gid keeps whatever value NotificationSetting
            // starts with.
            groupGid?.let { gid -> it.gid = gid }
            it.isPushesDisabled = pushesDisabled
            it.isAcceptPushDisabled = acceptPushDisabled
            it.isDeclinePushDisabled = declinePushDisabled
            it.isAcceptTaskPushDisabled = acceptTaskPushDisabled
            it.isDeclineTaskPushDisabled = declineTaskPushDisabled
            it.commentNotifications = commentNotifications
            it.isInvitationPushDisabled = invitationPushDisabled
            it.isPostPushDisabled = postPushDisabled
            it.isReminderPushDisabled = reminderPushDisabled
            it.isScheduledPrealertPushDisabled = scheduledPrealertPushDisabled
            it.isScheduledSentPushDisabled = scheduledSentPushDisabled
            it.isBonusContributePushDisabled = bonusContributePushDisabled
            it.isBonusAchievementPushDisabled = bonusAchievementPushDisabled
            it.isMatchNotificationsPushDisabled = matchNotificationsPushDisabled
            it.isAvailablePushDisabled = availablePushDisabled
            it.isUnavailablePushDisabled = unavailablePushDisabled
            it.isAvailabilityReminderPushDisabled = availabilityReminderPushDisabled
        }

    companion object {

        /**
         * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and
         * keys missing from the JSON keep their defaults; for example, JSON without
         * commentNotifications yields ALL. Gson returns null for a JSON null, and then no groupGid
         * is attached.
         */
        fun parseJson(groupGid: String?, json: JsonElement): JsonNotificationSettings? =
            JsonUtils.gson().fromJson(json, JsonNotificationSettings::class.java)?.also {
                it.groupGid = groupGid
            }

        /**
         * Sixteen positional arguments fill every flag except pushesDisabled, which starts at
         * false and is set below only for group settings; the argument order must follow the
         * constructor's.
         */
        fun toJson(settings: NotificationSetting): JsonElement =
            JsonUtils.gson().toJsonTree(
                JsonNotificationSettings(
                    settings.isAcceptPushDisabled,
                    settings.isDeclinePushDisabled,
                    settings.isAcceptTaskPushDisabled,
                    settings.isDeclineTaskPushDisabled,
                    settings.commentNotifications,
                    settings.isInvitationPushDisabled,
                    settings.isPostPushDisabled,
                    settings.isReminderPushDisabled,
                    settings.isScheduledPrealertPushDisabled,
                    settings.isScheduledSentPushDisabled,
                    settings.isBonusContributePushDisabled,
                    settings.isBonusAchievementPushDisabled,
                    settings.isMatchNotificationsPushDisabled,
                    settings.isAvailablePushDisabled,
                    settings.isUnavailablePushDisabled,
                    settings.isAvailabilityReminderPushDisabled,
                ).apply {
                    // Global settings keep pushesDisabled at its default 'false'
                    if (!settings.isGlobalSettings) {
                        pushesDisabled = settings.isPushesDisabled
                    }
                }
            )

    }

    class GsonTypeAdapter : JsonSerializer<CommentPushSetting>, JsonDeserializer<CommentPushSetting> {

        /**
         * Reads the JSON value as a string and maps it through CommentPushSetting.fromString.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommentPushSetting? =
            CommentPushSetting.fromString(json.asString)

        /**
         * Writes the enum constant name as a JSON string primitive.
         */
        override fun serialize(src: CommentPushSetting, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonPrimitive(src.name)

    }

}
