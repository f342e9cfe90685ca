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
     * The first 26 columns repeat MembershipsBaseTable with the same column names and types. Both
     * lists must change together.
     */
    val id: Column<Long> = long_(this, "_id")
    val gid: Column<String> = text(this, "gid")
    val groupGid: Column<String> = text(this, "group_gid")
    val profileGid: Column<String> = text(this, "profile_gid")
    val firstName: Column<String> = text(this, "first_name")
    val lastName: Column<String> = text(this, "last_name")
    val email: Column<String> = text(this, "email")
    val phoneNumber: Column<String> = text(this, "phone_number")
    val imageUrl: Column<String> = text(this, "image_url")
    val self: Column<Boolean> = boolean_(this, "self")
    val behalfByMe: Column<Boolean> = boolean_(this, "behalf_by_me")
    val child: Column<Boolean> = boolean_(this, "child")
    val createdTime: Column<Long> = long_(this, "created_time")
    val dateOfBirth: Column<String> = text(this, "date_of_birth")
    val verifiedDateOfBirth: Column<Boolean> = boolean_(this, "verified_dob")
    val address: Column<String> = text(this, "address")
    val fields: Column<String> = text(this, "fields")
    val member: Column<Boolean> = boolean_(this, "member")
    val admin: Column<Boolean> = boolean_(this, "admin")
    val pending: Column<Boolean> = boolean_(this, "pending")
    val contactInfoVisible: Column<Boolean> = boolean_(this, "ci_visible")
    val needsProcessing: Column<Boolean> = boolean_(this, "need_process")
    val hasClubMembershipCard: Column<Boolean> = boolean_(this, "has_club_membership_card")
    val gender: Column<String> = text(this, "gender")
    val country: Column<String> = text(this, "country")
    val nationality: Column<String> = text(this, "nationality")
    /**
     * The p-prefixed columns add the "p_" prefix to a base name. For example, "_id" becomes
     * "p__id", with a double underscore.
     */
    val pId: Column<Long> = long_(this, "p__id")
    val pGid: Column<String> = text(this, "p_gid")
    val pFirstName: Column<String> = text(this, "p_first_name")
    val pLastName: Column<String> = text(this, "p_last_name")
    val pImageUrl: Column<String> = text(this, "p_image_url")
    val pUnableToReach: Column<Boolean> = boolean_(this, "p_unable_to_reach")
    /**
     * This column is built with EnumSqlType instead of a helper, so it reads and writes
     * ContactMethod values directly.
     */
    val pContactMethod: Column<ContactMethod> = column("p_contact_method", EnumSqlType(ContactMethod::class.java))
    val pPhoneNumber: Column<String> = text(this, "p_phone_number")
    val pEmail: Column<String> = text(this, "p_email")
}
