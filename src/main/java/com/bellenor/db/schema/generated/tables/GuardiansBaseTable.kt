/*
 * Maps the guardians table: a long _id, text gid columns for the guardian, membership, group and
 * profile, name and contact text columns, and two booleans. GuardiansTable exposes the unaliased
 * instance.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class GuardiansBaseTable(alias: String? = null) :
    Table("guardians", alias) {
    val id = long_("_id")

    val gid = text("gid")

    val membershipGid = text("membership_gid")

    val groupGid = text("group_gid")

    val profileGid = text("profile_gid")

    val firstName = text("first_name")

    val lastName = text("last_name")

    val email = text("email")

    val phoneNumber = text("phone_number")

    val self = boolean_("self")

    val contactInfoVisible = boolean_("ci_visible")
}
