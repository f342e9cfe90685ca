/*
 * Declares typed column handles for view_memberships, which repeats all 26 memberships columns
 * under the same property and SQL names and adds nine columns prefixed with p_. Besides text,
 * Boolean and Long columns, the view has one enum-typed column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/** Base table for [MembershipsTable.View]; provides column refs. */
open class MembershipsBaseTableView(
    alias: String? = null,
) : Table(
    "view_memberships",
    alias,
) {
    /**
     * These first 26 handles mirror MembershipsBaseTable one for one, including the id to _id,
     * verifiedDateOfBirth to verified_dob, ci_visible and need_process mappings.
     */
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val groupGid: Column<String> = text("group_gid")
    val profileGid: Column<String> = text("profile_gid")
    val firstName: Column<String> = text("first_name")
    val lastName: Column<String> = text("last_name")
    val email: Column<String> = text("email")
    val phoneNumber: Column<String> = text("phone_number")
    val imageUrl: Column<String> = text("image_url")
    val self: Column<Boolean> = boolean_("self")
    val behalfByMe: Column<Boolean> = boolean_("behalf_by_me")
    val child: Column<Boolean> = boolean_("child")
    val createdTime: Column<Long> = long_("created_time")
    val dateOfBirth: Column<String> = text("date_of_birth")
    val verifiedDateOfBirth: Column<Boolean> = boolean_("verified_dob")
    val address: Column<String> = text("address")
    val fields: Column<String> = text("fields")
    val member: Column<Boolean> = boolean_("member")
    val admin: Column<Boolean> = boolean_("admin")
    val pending: Column<Boolean> = boolean_("pending")
    val contactInfoVisible: Column<Boolean> = boolean_("ci_visible")
    val needsProcessing: Column<Boolean> = boolean_("need_process")
    val hasClubMembershipCard: Column<Boolean> = boolean_("has_club_membership_card")
    val gender: Column<String> = text("gender")
    val country: Column<String> = text("country")
    val nationality: Column<String> = text("nationality")
    /**
     * pId maps to p__id with a double underscore, the p_ prefix joined to the base name _id.
     */
    val pId: Column<Long> = long_("p__id")
    val pGid: Column<String> = text("p_gid")
    val pFirstName: Column<String> = text("p_first_name")
    val pLastName: Column<String> = text("p_last_name")
    val pImageUrl: Column<String> = text("p_image_url")
    val pUnableToReach: Column<Boolean> = boolean_("p_unable_to_reach")
    /**
     * Unlike every other column here, this one is built with column and an EnumSqlType over
     * ContactMethod, so it is typed as ContactMethod rather than String.
     */
    val pContactMethod: Column<ContactMethod> = column("p_contact_method", EnumSqlType(ContactMethod::class.java))
    val pPhoneNumber: Column<String> = text("p_phone_number")
    val pEmail: Column<String> = text("p_email")
}
