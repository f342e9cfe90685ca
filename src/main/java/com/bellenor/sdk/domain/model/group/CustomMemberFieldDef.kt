/*
 * Describes one custom member field of a group as a data class usable in Android parcels, Java
 * serialization and JSON. The companion converts whole lists to and from JSON text through the
 * shared JSON instance and can reorder a list by field source.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.util.json.JSON
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Definition of a custom member field of a group.
 */
@Serializable
@Parcelize
data class CustomMemberFieldDef(
    val id: String = "",
    val name: String = "",
    val type: MemberFieldType = MemberFieldType.TEXT,
    val source: MemberFieldSource = MemberFieldSource.GROUP,
    val visibility: MemberFieldVisibility = MemberFieldVisibility.ALL,
    val permission: MemberFieldPermission = MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
    val isRequired: Boolean = false,
    val isLocked: Boolean = false,
    val options: List<String>? = null,
) : Parcelable, java.io.Serializable {

    companion object {
        /**
         * Expects a JSON array of field objects; properties absent from an object take the
         * constructor defaults, and malformed text throws.
         */
        fun decode(json: String): List<CustomMemberFieldDef> =
            JSON.decodeFromString<List<CustomMemberFieldDef>>(json)

        /**
         * Writes the list as a JSON array that decode can read back.
         */
        fun encode(fields: List<CustomMemberFieldDef>): String =
            JSON.encodeToString(fields)

        /**
         * Orders club-wide fields ([MemberFieldSource.CLUB]) before subgroup ([MemberFieldSource.GROUP]) fields.
         * If either kind is missing, the list is returned unchanged.
         */
        @JvmStatic
        fun sort(fields: List<CustomMemberFieldDef>): List<CustomMemberFieldDef> {
            // Each filter keeps input order, so [group A, club B, group C] becomes [club B, group
            // A, group C].
            val club = fields.filter { it.source == MemberFieldSource.CLUB }
            val group = fields.filter { it.source == MemberFieldSource.GROUP }
            if (club.isEmpty() || group.isEmpty()) return fields
            return club + group
        }
    }
}
