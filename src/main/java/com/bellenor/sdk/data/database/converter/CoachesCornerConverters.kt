/*
 * Room type converters that store a List<CcGroup> as JSON text in one column, mapping an empty
 * list to an empty string and back so an empty column never reaches the JSON decoder.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.coachescorner.CcGroup
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class CoachesCornerConverters {
    @TypeConverter
    fun groupListToString(value: List<CcGroup>): String {
        if (value.isEmpty()) return ""
        return JSON.encodeToString(value)
    }

    @TypeConverter
    fun stringToGroupList(value: String): List<CcGroup> {
        if (value.isEmpty()) return emptyList()
        return JSON.decodeFromString(value)
    }
}
