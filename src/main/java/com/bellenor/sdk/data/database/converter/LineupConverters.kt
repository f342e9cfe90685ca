/*
 * Stores lists of LineupPlayer and LineupPosition as JSON text columns for Room. Writers keep null
 * as null. Readers return null for null or empty text and, through the nullable serializer, for a
 * stored JSON null.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.lineup.LineupPlayer
import com.bellenor.sdk.domain.model.lineup.LineupPosition
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class LineupConverters {

    /**
     * An empty list is written as [] and reads back as an empty list, not as null.
     */
    @TypeConverter
    fun playersToString(value: List<LineupPlayer>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(LineupPlayer.serializer()), it)
    }

    @TypeConverter
    fun positionsToString(value: List<LineupPosition>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(LineupPosition.serializer()), it)
    }

    /**
     * Malformed JSON is not caught, so it throws out of the read.
     */
    @TypeConverter
    fun stringToPlayers(value: String?): List<LineupPlayer>? = value?.takeIf { it.isNotEmpty() }?.let { str ->
        JSON.decodeFromString(ListSerializer(LineupPlayer.serializer()).nullable, str)
    }

    @TypeConverter
    fun stringToPositions(value: String?): List<LineupPosition>? = value?.takeIf { it.isNotEmpty() }?.let {
        JSON.decodeFromString(ListSerializer(LineupPosition.serializer()).nullable, it)
    }

}
