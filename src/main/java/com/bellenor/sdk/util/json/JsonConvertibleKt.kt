/*
 * Converts any value to a JsonElement, testing empty collections, collections holding a
 * JsonConvertible, null and JsonConvertible in that order, and otherwise encoding with JSON and a
 * serializer for the reified type.
 */
@file:JvmName("JsonConvertibleKt")

package com.bellenor.sdk.util.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.serializer

/**
 * Converts this object to [JsonElement] if possible.
 */
inline fun <reified T> T.toJsonElement(): JsonElement = when {
    this is Collection<*> && isEmpty() -> JsonArray(emptyList())

    this is Collection<*> && any { it is JsonConvertible } -> buildJsonArray {
        this@toJsonElement.forEach {
            // Elements that are not JsonConvertible use a serializer from their runtime class,
            // since T describes the collection.
            add(
                when (it) {
                    null -> JsonNull
                    is JsonConvertible -> it.toJsonElement()
                    else -> JSON.encodeToJsonElement(JSON.serializersModule.serializer(it.javaClass), it)
                }
            )
        }
    }

    this == null -> JsonNull

    this is JsonConvertible -> toJsonElement()

    else -> JSON.encodeToJsonElement(JSON.serializersModule.serializer<T>(), this)
}
