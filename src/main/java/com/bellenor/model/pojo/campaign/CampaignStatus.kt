/*
 * Lists the campaign states and converts them to and from their wire strings by constant name. The
 * nested Gson adapter delegates to toProtocolString and fromProtocolString, so an empty or unknown
 * string deserializes to null instead of throwing.
 */
package com.bellenor.model.pojo.campaign

import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

enum class CampaignStatus {
    PENDING_APPROVAL,
    DECLINED,
    ACTIVE,
    UPCOMING,
    CLOSED,
    EXPIRED;

    fun toProtocolString(): String {
        return name
    }

    companion object {
        fun fromProtocolString(value: String?): CampaignStatus? {
            return if (!TextUtils.isEmpty(value)) {
                try {
                    // valueOf needs the exact, case-sensitive constant name: "ACTIVE" gives
                    // ACTIVE, while "active" lands in the catch and yields null.
                    valueOf(value!!)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
        }
    }

    class GsonTypeAdapter : JsonSerializer<CampaignStatus>,
        JsonDeserializer<CampaignStatus> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext
        ): CampaignStatus? {
            return fromProtocolString(json.asString)
        }

        override fun serialize(
            src: CampaignStatus,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src.toProtocolString())
        }
    }
}
