/*
 * Stores a nullable list of Mention as JSON text; null writes null, and null or empty text reads
 * back as null.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

class MentionConverters {

    @TypeConverter
    fun mentionsToString(value: List<Mention>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(Mention.serializer()), it)
    }

    /**
     * A stored JSON null literal also reads as null through the nullable serializer.
     */
    @TypeConverter
    fun stringToMentions(value: String?): List<Mention>? = value?.takeIf { it.isNotEmpty() }?.let {
        JSON.decodeFromString(ListSerializer(Mention.serializer()).nullable, it)
    }

}
