/*
 * Writes a list of custom member field definitions as JSON text with kotlinx.serialization and the
 * shared JSON configuration, and parses it back; a null value or column maps to null.
 */
package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class CustomMemberFieldsDefConverter: Converter<List<CustomMemberFieldDef>?> {

    companion object {
         val instance = CustomMemberFieldsDefConverter()
    }

    override fun convertDbToEntityField(value: String?): List<CustomMemberFieldDef>? {
        value ?: return null
        // The nullable type argument lets a stored JSON null decode to null instead of failing.
        return JSON.decodeFromString<List<CustomMemberFieldDef>?>(value)
    }

    override fun convertEntityToDbField(value: List<CustomMemberFieldDef>?): String? {
        value ?: return null
        return JSON.encodeToString(value)
    }

}
