/*
 * Describes the group_signup_requests table. Each property is a typed Column bound to one SQL
 * column name, and the optional alias goes to Table. GroupSignupRequestsTable extends this open
 * class as the shared instance, and its aliased() builds a new one for each alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.GroupType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [GroupSignupRequestsTable]. */
public open class GroupSignupRequestsBaseTable(alias: String? = null) : Table(tableName = "group_signup_requests", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val name: Column<String> = text("name")

    public val imageUrl: Column<String> = text("image_url")

    public val activity: Column<String> = text("activity")

    public val signupUrl: Column<String> = text("signup_url")

    public val signupCode: Column<String> = text("signup_code")

    public val memberName: Column<String> = text("member_name")

    /**
     * Built with EnumSqlType over GroupType's Java class rather than a text helper.
     */
    public val type: Column<GroupType> = column("type", EnumSqlType(GroupType::class.java))
}
