/*
 * Sets up one shared kotlinx.serialization Json instance and wraps its decode and encode calls for
 * streams, trees and strings, taking the serializer from the reified type. The path helpers walk a
 * parsed JsonElement by a dotted or slashed path and return null where the path does not resolve.
 */
package com.bellenor.sdk.util.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink
import kotlinx.serialization.serializer
import okio.BufferedSink
import okio.BufferedSource

/**
 * Every helper below uses this instance: unknown keys are skipped when decoding, null properties
 * are left out when encoding, default-valued properties are still written, and polymorphic types
 * are tagged under "type".
 */
val JSON: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
    encodeDefaults = true
    classDiscriminator = "type"
}

@OptIn(ExperimentalSerializationApi::class)
inline fun <reified T> decodeFromJsonBufferedSource(source: BufferedSource): T {
    // The serializer comes from the shared module, so contextual serializers registered there
    // apply to T.
    return JSON.decodeFromBufferedSource<T>(JSON.serializersModule.serializer(), source)
}

inline fun <reified T> decodeFromJsonElement(json: JsonElement): T {
    return JSON.decodeFromJsonElement<T>(JSON.serializersModule.serializer(), json)
}

inline fun <reified T> decodeFromJsonString(string: String): T {
    return JSON.decodeFromString<T>(JSON.serializersModule.serializer(), string)
}

@OptIn(ExperimentalSerializationApi::class)
inline fun <reified T> encodeToJsonBufferedSink(value: T, sink: BufferedSink) {
    return JSON.encodeToBufferedSink<T>(JSON.serializersModule.serializer(), value, sink)
}

inline fun <reified T> encodeToJsonElement(value: T): JsonElement {
    return JSON.encodeToJsonElement<T>(JSON.serializersModule.serializer(), value)
}

inline fun <reified T> encodeToJsonString(value: T): String {
    return JSON.encodeToString<T>(JSON.serializersModule.serializer(), value)
}

/**
 * Each segment indexes an object by key or an array by an in-bounds number; a primitive, missing
 * key or bad index yields null, while a null receiver or blank path is returned as is.
 */
fun JsonElement?.getByPath(path: String): JsonElement? {
    var element = this
    if (element == null || path.isBlank()) {
        return element
    }
    // Separators may be mixed: "items.0/name" gives ["items","0","name"].
    val segments = path.split(".", "/")
    for (key in segments) {
        if (element == null) {
            return null
        }
        element = if (element is JsonObject) {
            element[key]
        } else if (element is JsonArray) {
            val index = key.toIntOrNull()
            if (index != null && index in 0 until element.size) element[index] else null
        } else {
            null
        }
    }
    return element
}

fun JsonElement?.getIntByPath(path: String): Int? {
    val byPath = getByPath(path) ?: return null
    return try {
        // jsonPrimitive throws for objects and arrays, which becomes null; intOrNull is null for
        // content such as "3.5".
        byPath.jsonPrimitive.intOrNull
    } catch (e: Throwable) {
        null
    }
}

fun JsonElement?.getStringByPath(path: String): String? {
    val byPath = getByPath(path) ?: return null
    return try {
        byPath.jsonPrimitive.contentOrNull
    } catch (e: Throwable) {
        null
    }
}
