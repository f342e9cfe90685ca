package com.bellenor.model.entities.converters

import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Convert a `List<Role>` field into its JSON representation for use in a db schema column.
 *
 */
class GroupInviteRolesConverter : Converter<List<GroupInvite.Role>?> {

    override fun convertDbToEntityField(value: String?): List<GroupInvite.Role>? {
        // Null and empty column values both decode to null without calling the JSON decoder.
        return if (value != null && value.isNotEmpty()) {
            JSON.decodeFromString<List<GroupInvite.Role>?>(value)
        } else {
            null
        }
    }

    override fun convertEntityToDbField(value: List<GroupInvite.Role>?): String? {
        // A null list stays a null column, while an empty list encodes as "[]".
        return value?.let {
            JSON.encodeToString(it)
        }
    }
}
