/*
 * Room type converters that store embedded group, match info and spotlight winner list values as
 * JSON text in a single column and read them back. Each pair is symmetric: a null value is written
 * as SQL NULL, and on read both NULL and an empty string come back as null instead of reaching the
 * decoder.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class BellenorConverters {
    @TypeConverter
    fun embeddedGroupToString(value: EmbeddedGroup?): String? {
        return value?.let { JSON.encodeToString(value) }
    }

    @TypeConverter
    fun stringToEmbeddedGroup(value: String?): EmbeddedGroup? {
        // Checking emptiness as well as null keeps an empty column from being passed to the
        // decoder, which would throw on it.
        return if (value.isNullOrEmpty()) null
        else JSON.decodeFromString<EmbeddedGroup?>(value)
    }

    @TypeConverter
    fun matchInfoToString(value: MatchInfo?): String? {
        return value?.let { JSON.encodeToString(value) }
    }

    @TypeConverter
    fun stringToMatchInfo(value: String?): MatchInfo? {
        return if (value.isNullOrEmpty()) null
        else JSON.decodeFromString<MatchInfo?>(value)
    }

    @TypeConverter
    fun spotlightPlayersWinnersToString(value: List<SpotlightPlayers.Winner>?): String? {
        return value?.let { JSON.encodeToString(value) }
    }

    @TypeConverter
    fun stringToSpotlightPlayersWinners(value: String?): List<SpotlightPlayers.Winner>? {
        return if (value.isNullOrEmpty()) null
        else JSON.decodeFromString<List<SpotlightPlayers.Winner>?>(value)
    }
}
