/*
 * Stores a pending action payload as one JSON text column; null writes as NULL, and NULL or empty
 * text reads back as null without calling the decoder.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PendingActionConverters {

    @TypeConverter
    fun payloadToString(value: PendingActionPayload?): String? {
        return value?.let { JSON.encodeToString(it) }
    }

    @TypeConverter
    fun stringToPayload(value: String?): PendingActionPayload? {
        return if (value.isNullOrEmpty()) null else JSON.decodeFromString<PendingActionPayload?>(value)
    }
}
