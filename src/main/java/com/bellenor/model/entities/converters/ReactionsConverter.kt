/*
 * Stores Reactions as JSON of a string-keyed map of string-to-Long maps. Reading decodes that
 * nested map and hands it to Reactions.from. Writing encodes the result of toMap with an identical
 * serializer, so both directions share one layout.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Convert a [Reactions] field into its JSON representation for use in a db schema column.
 */
class ReactionsConverter : Converter<Reactions?> {
    override fun convertDbToEntityField(value: String?): Reactions? {
        // Null or empty text returns null without attempting to decode.
        return if (value != null && value.isNotEmpty()) {
            Reactions.from(JSON.decodeFromString((MapSerializer(String.serializer(), MapSerializer(String.serializer(), Long.serializer()))), value))
        } else {
            null
        }
    }

    override fun convertEntityToDbField(value: Reactions?): String? {
        return value?.let {
            JSON.encodeToString(MapSerializer(String.serializer(), MapSerializer(String.serializer(), Long.serializer())), it.toMap())
        }
    }

    companion object {
        val instance: ReactionsConverter = ReactionsConverter()
    }
}
