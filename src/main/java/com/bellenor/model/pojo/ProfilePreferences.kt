/*
 * Models a profile's push and promotion preferences as parsed by Gson, with group push settings
 * read through a custom deserializer keyed by JSON object key. transformGroupPushPreferences then
 * maps those parsed settings to NotificationSetting entities.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.bellenor.model.entities.NotificationSetting
import java.lang.reflect.Type

@Keep
data class ProfilePreferences(
    var globalPushPreferences: JsonNotificationSettings,
    @JsonAdapter(GroupNotificationAdapter::class)
    var groupPushPreferences: Map<String, JsonNotificationSettings?>?,
    var optionalSettings: ProfileOptionalSettings?,
    var targetedAdsDisabled: Boolean,
    var cashbackPromoDisabled: Boolean,
    var partnerPromoDisabled: Boolean
) {
    fun transformGroupPushPreferences(): Map<String, NotificationSetting?>? {
        // Returns null when no group map is set, and a group whose settings are null keeps its key
        // with a null value rather than being dropped.
        return groupPushPreferences?.mapValues {
            it.value?.toEntity()
        }
    }

    class GroupNotificationAdapter :
        JsonDeserializer<Map<String, JsonNotificationSettings>> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Map<String, JsonNotificationSettings> {
            val root = json.asJsonObject
            val keys = root.keySet()
            return keys.associateWith {
                // Each key is passed to parseJson with its nested object; a null result throws
                // through !!, and a non-object value makes getAsJsonObject throw.
                JsonNotificationSettings.parseJson(it, root.getAsJsonObject(it))!!
            }
        }
    }
}
