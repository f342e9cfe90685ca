/*
 * Maps the view_guardians relation with the same eleven columns as the guardians table plus nine
 * columns prefixed p_. Table is given the view name, so queries built on this class read from
 * view_guardians rather than guardians.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

open class GuardiansBaseTableView(alias: String? = null) : Table("view_guardians", alias) {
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

    /**
     * The name is p__id with a double underscore: the p_ prefix joined to _id.
     */
    val pId = long_("p__id")

    val pGid = text("p_gid")

    val pFirstName = text("p_first_name")

    val pLastName = text("p_last_name")

    val pImageUrl = text("p_image_url")

    val pUnableToReach = boolean_("p_unable_to_reach")

    /**
     * Enum-typed through EnumSqlType over ContactMethod.
     */
    val pContactMethod = column<ContactMethod>("p_contact_method", EnumSqlType(ContactMethod::class.java))

    val pPhoneNumber = text("p_phone_number")

    val pEmail = text("p_email")
}
