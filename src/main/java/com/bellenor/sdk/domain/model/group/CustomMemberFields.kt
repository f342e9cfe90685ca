/*
 * Holds custom member field values keyed by id, and converts them to and from JSON and plain maps.
 * The values are built as StringMemberField, LongMemberField or null by from and by deserialize.
 * The typed getters return a value only when the stored field has the matching class, and null
 * otherwise. toJsonObject is the one path to JSON, shared by encode and serialize, which differ
 * only in how they treat null fields.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable

import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.time.format.defaultDateFormatter

import kotlinx.datetime.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

@Parcelize
@Serializable(with = CustomMemberFields.JsonSerializer::class)
data class CustomMemberFields(
    private val fields: Map<String, MemberField<*>?> = emptyMap()
) : Parcelable, java.io.Serializable {

    val entries: Set<Map.Entry<String, MemberField<*>?>>
        get() = fields.entries

    /**
     * This is also true for an empty map, because all over no values returns true.
     */
    val isAllNull: Boolean
        get() = fields.values.all { item -> item == null }

    fun getSingleOptionField(id: String): String? {
        return getStringField(id)
    }

    fun getTextField(id: String): String? {
        return getStringField(id)
    }

    fun getNumberField(id: String): Long? {
        return getLongField(id)
    }

    /**
     * Dates are stored as strings, so a string that LocalDate.parse rejects gives null here
     * instead of throwing.
     */
    fun getDateField(id: String): LocalDate? {
        return getStringField(id)?.let {
            runCatching { LocalDate.parse(it) }.getOrNull()
        }
    }

    fun getField(id: String): MemberField<*>? {
        return fields[id]
    }

    /**
     * Keys are written in map order. A null field becomes JsonNull only when explicitNulls is
     * true, and is otherwise left out, so a map holding only a null for key "a" gives an empty
     * object with false.
     */
    fun toJsonObject(explicitNulls: Boolean = true): JsonObject {
        return buildJsonObject {
            for ((key, field) in fields) {
                when (field) {
                    is StringMemberField -> put(key, JsonPrimitive(field.value))
                    is LongMemberField -> put(key, JsonPrimitive(field.value))
                    null -> if (explicitNulls) {
                        put(key, JsonNull)
                    }
                }
            }
        }
    }

    /**
     * A type that doesn't match the stored field gives null. For example, NUMBER on a
     * StringMemberField finds no LongMemberField and returns null. MULTIPLE_OPTION is read the
     * same way as TEXT.
     */
    fun getFieldDisplayValue(id: String, type: MemberFieldType): String? {
        return when (type) {
            MemberFieldType.TEXT -> getTextField(id)
            MemberFieldType.NUMBER -> getNumberField(id)?.toString()
            MemberFieldType.DATE -> getDateField(id)?.let { date ->
                defaultDateFormatter.get().format(date)
            }
            MemberFieldType.SINGLE_OPTION -> getSingleOptionField(id)
            MemberFieldType.MULTIPLE_OPTION -> getTextField(id)
        }
    }

    /**
     * By default null fields are dropped here, unlike serialize, which always writes them as
     * JsonNull.
     */
    fun encode(explicitNulls: Boolean = false): String {
        return toJsonObject(explicitNulls).toString()
    }

    object JsonSerializer : KSerializer<CustomMemberFields> {
        /**
         * Only its descriptor is used; both directions read and write JsonElement directly.
         */
        private val mapSerializer = MapSerializer(String.serializer(), JsonElement.serializer())

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            serialName = "CustomMemberFields"
        ) {
            element("fields", mapSerializer.descriptor)
        }

        /**
         * This works only with the Json format. jsonObject throws if the top-level element is not
         * an object.
         */
        override fun deserialize(decoder: Decoder): CustomMemberFields {
            val jsonDecoder = decoder as? JsonDecoder
                ?: throw SerializationException("Expected JsonDecoder")
            val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
            return CustomMemberFields(
                fields = jsonObject.mapValues { (_, element) ->
                    when (element) {
                        JsonNull -> null
                        is JsonPrimitive -> when {
                            // Strings are checked first, so a quoted "42" stays a string, while an
                            // unquoted 42 becomes a long. A value such as 4.5 or true has no
                            // longOrNull and throws.
                            element.isString -> StringMemberField(element.content)
                            element.longOrNull != null -> LongMemberField(element.long)
                            else -> throw SerializationException(
                                "Unsupported JSON value: $element"
                            )
                        }
                        else -> throw SerializationException(
                            "Unsupported JSON element: $element"
                        )
                    }
                }
            )
        }

        override fun serialize(encoder: Encoder, value: CustomMemberFields) {
            val jsonEncoder = encoder as? JsonEncoder
                ?: throw SerializationException("Expected JsonEncoder")
            // The default explicitNulls of true keeps null fields as JsonNull, so they survive a
            // round trip through deserialize.
            jsonEncoder.encodeJsonElement(value.toJsonObject())
        }
    }

    companion object {
        @JvmStatic
        fun from(fields: Map<String, Any?>): CustomMemberFields {
            val map = LinkedHashMap<String, MemberField<*>?>()
            for ((key, value) in fields) {
                // Values of unsupported types are left out
                when (value) {
                    is String -> map[key] = StringMemberField(value = value)
                    is Number -> map[key] = LongMemberField(value = value.toLong())
                    null -> map[key] = null
                }
            }
            return CustomMemberFields(fields = map)
        }

        fun decode(json: String): CustomMemberFields {
            // The class annotation sends this through JsonSerializer, so the rules of deserialize
            // apply.
            return JSON.decodeFromString<CustomMemberFields>(json)
        }
    }

    /**
     * This returns null both for a missing id and for a field stored with the other type.
     */
    fun getStringField(id: String): String? {
        return (fields[id] as? StringMemberField)?.value
    }

    fun getLongField(id: String): Long? {
        return (fields[id] as? LongMemberField)?.value
    }
}
