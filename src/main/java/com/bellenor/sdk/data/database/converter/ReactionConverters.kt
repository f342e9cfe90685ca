/*
 * Stores a two-level map of string keys to string-keyed Long counts as JSON text, for example
 * {"a":{"b":2}}, and reads NULL or empty text back as null.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ReactionConverters {
    @TypeConverter
    fun reactionsToString(value: Map<String, Map<String, Long>>?): String? {
        return value?.let { JSON.encodeToString(it) }
    }

    @TypeConverter
    fun stringToReactions(value: String?): Map<String, Map<String, Long>>? {
        return if (value.isNullOrEmpty()) null
        else JSON.decodeFromString<Map<String, Map<String, Long>>?>(value)
    }
}
