/*
 * Room converters that serialize payout business structures and country field data to JSON text
 * and back.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PayoutConverters {
    @TypeConverter
    fun businessStructuresToString(value: Set<BusinessStructure>?): String? {
        // An empty set is stored as NULL, so it reads back as null rather than as an empty set.
        return if (value.isNullOrEmpty()) null
        else JSON.encodeToString(value)
    }

    @TypeConverter
    fun payoutCountryFieldsToString(value: PayoutCountry.Fields): String {
        return JSON.encodeToString(value)
    }

    @TypeConverter
    fun stringToBusinessStructures(value: String?): Set<BusinessStructure>? {
        return if (value.isNullOrEmpty()) null else JSON.decodeFromString<Set<BusinessStructure>?>(value)
    }

    @TypeConverter
    fun stringToPayoutCountryFields(value: String): PayoutCountry.Fields {
        // There is no null or empty check here: the column is non-null, and empty or malformed
        // text makes decoding throw.
        return JSON.decodeFromString(value)
    }
}
