/*
 * Declares the group_invitations table as typed Column properties keyed by SQL column name, with
 * the optional alias passed to Table. Most columns use the long_, text and boolean_ helpers; the
 * type column alone goes through the generic column function.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.GroupType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class GroupInvitationsBaseTable(
    alias: String? = null,
) : Table(tableName = "group_invitations", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val name: Column<String> = text("name")

    public val imageUrl: Column<String> = text("image_url")

    public val description: Column<String> = text("description")

    public val contactPersonGid: Column<String> = text("contact_person_gid")

    public val roles: Column<String> = text("roles")

    /**
     * EnumSqlType receives GroupType's Java class so the column is typed as GroupType rather than
     * raw text.
     */
    public val type: Column<GroupType> = column<GroupType>(
        name = "type",
        sqlType = EnumSqlType(GroupType::class.java),
    )

    public val contactInfoHidden: Column<Boolean> = boolean_("contact_info_hidden")

    public val activity: Column<String> = text("activity")

    public val countryCode: Column<String> = text("country_code")
}
