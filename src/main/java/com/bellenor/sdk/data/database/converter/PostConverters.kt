/*
 * Converts a list of post media to JSON text for one Room column and back, mapping null to null in
 * both directions.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PostConverters {
    @TypeConverter
    fun mediaListToString(value: List<PostMedia>?): String? {
        return value?.let { JSON.encodeToString(it) }
    }

    @TypeConverter
    fun stringToMediaList(value: String?): List<PostMedia>? {
        // Only null is short-circuited here, so an empty string still reaches the decoder.
        return value?.let { JSON.decodeFromString<List<PostMedia>?>(it) }
    }
}
