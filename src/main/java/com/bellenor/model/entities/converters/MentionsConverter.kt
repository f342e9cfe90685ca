package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Convert a `List<Mention>` field into its JSON representation for use in a db schema column.
 *
 */
class MentionsConverter : Converter<List<Mention>?> {

    override fun convertDbToEntityField(value: String?): List<Mention>? {
        // An empty or null column yields null instead of being parsed.
        return if (value != null && value.isNotEmpty()) {
            JSON.decodeFromString<List<Mention>?>(value)
        } else {
            null
        }
    }

    override fun convertEntityToDbField(value: List<Mention>?): String? {
        // Null is stored as null; an empty list still becomes "[]".
        return value?.let {
            JSON.encodeToString(it)
        }
    }
}
