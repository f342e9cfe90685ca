package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Column definitions for the "guardians" table, with the same alias handling as the other tables.
 */
open class GuardiansBaseTable(alias: String? = null) :
    Table("guardians", alias) {
    val id = long_(this, "_id")

    val gid = text(this, "gid")

    val membershipGid = text(this, "membership_gid")

    val groupGid = text(this, "group_gid")

    val profileGid = text(this, "profile_gid")

    val firstName = text(this, "first_name")

    val lastName = text(this, "last_name")

    val email = text(this, "email")

    val phoneNumber = text(this, "phone_number")

    val self = boolean_(this, "self")

    /**
     * The property contactInfoVisible maps to the column "ci_visible".
     */
    val contactInfoVisible = boolean_(this, "ci_visible")
}
