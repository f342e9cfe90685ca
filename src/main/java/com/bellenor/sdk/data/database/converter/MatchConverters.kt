/*
 * Round-trips MatchConfirmationRequest through JSON for a non-null Room column; the reader throws
 * if the stored text is not valid JSON for that type.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.util.json.JSON

class MatchConverters {

    @TypeConverter
    fun matchConfirmationRequestToString(value: MatchConfirmationRequest): String =
        JSON.encodeToString(MatchConfirmationRequest.serializer(), value)

    @TypeConverter
    fun stringToMatchConfirmationRequest(value: String): MatchConfirmationRequest =
        JSON.decodeFromString(MatchConfirmationRequest.serializer(), value)

}
