/*
 * Lists the two registration methods and converts them to and from JSON strings by constant name.
 * The nested adapter hands reading to fromString and writes the constant's name, so a value
 * round-trips unchanged.
 */
package com.bellenor.model.pojo

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

enum class RegisterMethod {
    EMAIL,
    PHONE;

    class MethodJsonAdapter : JsonDeserializer<RegisterMethod>, JsonSerializer<RegisterMethod> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): RegisterMethod? {
            return fromString(json?.asString)
        }

        override fun serialize(
            src: RegisterMethod,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonPrimitive(src.name)
        }
    }
    companion object {
        fun fromString(string: String?): RegisterMethod? {
            return try {
                // valueOf needs the exact, case-sensitive constant name, so "email" or an unknown
                // string gives null, as does null input.
                string?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
