/*
 * Gson serializer and deserializer pairs that map enums to and from their constant names. The
 * CampaignBox enums and ReportStatus plug in through subclasses of the one generic adapter.
 */
package com.bellenor.model

import com.bellenor.db.schema.type.ReportStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object GsonTypeAdapters {

    /**
     * Reads and writes the constant name, as CampaignType does; an empty or unknown name reads as
     * null.
     */
    open class EnumNameAdapter<E : Enum<E>>(private val enumClass: Class<E>) : JsonSerializer<E>, JsonDeserializer<E> {
        /**
         * The match is exact and case-sensitive, so "blog" does not read as BLOG. It is a linear
         * scan of the constants.
         */
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): E? =
            enumClass.enumConstants?.firstOrNull { it.name == json.asString }

        /**
         * Writes the same name that deserialize matches, so a round trip returns the same
         * constant.
         */
        override fun serialize(src: E, type: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src.name)
    }

    class ReportStatusAdapter : EnumNameAdapter<ReportStatus>(ReportStatus::class.java)
}
