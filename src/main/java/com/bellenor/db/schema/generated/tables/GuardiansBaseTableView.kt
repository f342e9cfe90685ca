package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Reads "view_guardians", not "guardians". It repeats the guardian columns and adds columns with a
 * "p_" prefix.
 */
open class GuardiansBaseTableView(alias: String? = null) : Table("view_guardians", alias) {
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

    val contactInfoVisible = boolean_(this, "ci_visible")

    /**
     * "p__id" is the "p_" prefix applied to "_id", which gives the double underscore.
     */
    val pId = long_(this, "p__id")

    val pGid = text(this, "p_gid")

    val pFirstName = text(this, "p_first_name")

    val pLastName = text(this, "p_last_name")

    val pImageUrl = text(this, "p_image_url")

    val pUnableToReach = boolean_(this, "p_unable_to_reach")

    /**
     * The contact method is converted through EnumSqlType for ContactMethod.
     */
    val pContactMethod = column<ContactMethod>("p_contact_method", EnumSqlType(ContactMethod::class.java))

    val pPhoneNumber = text(this, "p_phone_number")

    val pEmail = text(this, "p_email")
}
