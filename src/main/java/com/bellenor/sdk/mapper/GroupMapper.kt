/*
 * Gives Java callers static entry points, through @JvmStatic, to the Kotlin extension mappers for
 * subgroups, groups, memberships and guardians. It also serializes custom member fields into a
 * Gson JsonObject. Every method either delegates to an extension function or builds a fresh
 * result, and none keeps state between calls.
 */
package com.bellenor.sdk.mapper

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.Subgroup
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.LongMemberField
import com.bellenor.sdk.domain.model.group.MemberField
import com.bellenor.sdk.domain.model.group.StringMemberField
import kotlin.jvm.JvmStatic

public object GroupMapper {
    @JvmStatic
    public fun toLegacy(subgroup: com.bellenor.sdk.domain.model.group.Subgroup): Subgroup = subgroup.toLegacy()

    @JvmStatic
    public fun toLegacy(group: Group): GroupSummary = group.toLegacy()

    @JvmStatic
    public fun toEditableMembership(
        membership: com.bellenor.model.entities.Membership,
        subgroups: List<com.bellenor.model.entities.Subgroup>?,
        roles: List<com.bellenor.model.entities.GroupRole>?,
    ): EditableMembership = membership.toEditable(subgroups, roles)

    /**
     * Unlike Membership.toEditable, a null guardian list stays null here instead of becoming an
     * empty list.
     */
    @JvmStatic
    public fun toEditableGuardians(guardians: List<com.bellenor.model.entities.Guardian>?): List<EditedGuardian>? =
        guardians?.map { it.toEditable() }

    @JvmStatic
    public fun toJsonObject(fields: CustomMemberFields, explicitNulls: Boolean): JsonObject = JsonObject().also {
        // String and long fields are written as JSON properties. A null field is written as JSON
        // null only when explicitNulls is set, so {a: "x", b: null} gives {"a":"x"} without it and
        // {"a":"x","b":null} with it.
        fields.entries.forEach { (key: String, field: MemberField<*>?) ->
            when (field) {
                is StringMemberField -> it.addProperty(key, field.value)
                is LongMemberField -> it.addProperty(key, field.value)
                null -> if (explicitNulls) it.add(key, JsonNull.INSTANCE)
            }
        }
    }
}
