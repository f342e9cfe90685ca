/*
 * Declares the view_bellenor_profile_recipients view as typed ktsql columns: the recipient's own
 * fields first, then joined profile fields under a p_ prefix. Nothing ties these declarations to
 * the base table or to the hosts view, so a renamed or added column has to be edited in each class
 * separately.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Repeats every bellenor_profile_recipients column, then adds the same p_ prefixed columns that
 * view_bellenor_hosts exposes.
 */
open class BellenorProfileRecipientsBaseTableView(alias: String? = null) : Table("view_bellenor_profile_recipients", alias) {

    val id: Column<Long> = long_("_id")

    val gid: Column<String> = text("gid")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val profileGid: Column<String> = text("profile_gid")

    val firstName: Column<String> = text("first_name")

    val lastName: Column<String> = text("last_name")

    val email: Column<String> = text("email")

    val phoneNumber: Column<String> = text("phone_number")

    val imageUrl: Column<String> = text("image_url")

    val self: Column<Boolean> = boolean_("self")

    val guardian: Column<Boolean> = boolean_("guardian")

    /**
     * P__id is the p_ prefix on the profile's _id, which keeps it apart from the recipient's own
     * _id column.
     */
    val pId: Column<Long> = long_("p__id")

    val pGid: Column<String> = text("p_gid")

    val pFirstName: Column<String> = text("p_first_name")

    val pLastName: Column<String> = text("p_last_name")

    val pImageUrl: Column<String> = text("p_image_url")

    val pUnableToReach: Column<Boolean> = boolean_("p_unable_to_reach")

    /**
     * Read through EnumSqlType over ContactMethod, in the same way as the hosts view.
     */
    val pContactMethod: Column<ContactMethod> = column("p_contact_method", EnumSqlType(ContactMethod::class.java))

    val pPhoneNumber: Column<String> = text("p_phone_number")

    val pEmail: Column<String> = text("p_email")
}
