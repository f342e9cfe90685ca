/*
 * Maps the group_invites table to typed columns under an optional alias. Each row pairs a group's
 * gid, name, type, description, image URL, activity and country code with the contact person's gid
 * and a contact_info_hidden flag.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.group.GroupType

open class GroupInvitesBaseTable(
    alias: String? = null
) : Table(
    "group_invites",
    alias
) {

    val id: Column<Long> = long_("_id")
    val groupGid: Column<String> = text("group_gid")
    val groupName: Column<String> = text("group_name")
    /**
     * Uses EnumSqlType over GroupType's Java class, so the column is typed as the domain GroupType
     * enum rather than as text.
     */
    val groupType: Column<GroupType> = column("group_type", EnumSqlType(GroupType::class.java))
    val description: Column<String> = text("description")
    val imageUrl: Column<String> = text("image_url")
    val activity: Column<String> = text("activity")
    val countryCode: Column<String> = text("country_code")
    val contactPersonGid: Column<String> = text("contact_person_gid")
    val contactInfoHidden: Column<Boolean> = boolean_("contact_info_hidden")
    /**
     * roles is a single text column, not a separate table or enum type.
     */
    val roles: Column<String> = text("roles")
}
