package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Base table for [MembershipsTable]; provides column refs. */
open class MembershipsBaseTable(
    alias: String? = null,
) : Table(
    "memberships",
    alias,
) {
    /**
     * The property is named id but the SQL column is "_id".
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
    /**
     * Created time is a Long, while date of birth below is text. The two cannot be compared
     * directly.
     */
    val createdTime: Column<Long> = long_(this, "created_time")
    val dateOfBirth: Column<String> = text(this, "date_of_birth")
    /**
     * This property name differs from the column "verified_dob". Renaming the property leaves the
     * SQL column unchanged.
     */
    val verifiedDateOfBirth: Column<Boolean> = boolean_(this, "verified_dob")
    val address: Column<String> = text(this, "address")
    val fields: Column<String> = text(this, "fields")
    val member: Column<Boolean> = boolean_(this, "member")
    val admin: Column<Boolean> = boolean_(this, "admin")
    val pending: Column<Boolean> = boolean_(this, "pending")
    /**
     * The property names here are longer than the short column names "ci_visible" and
     * "need_process".
     */
    val contactInfoVisible: Column<Boolean> = boolean_(this, "ci_visible")
    val needsProcessing: Column<Boolean> = boolean_(this, "need_process")
    val hasClubMembershipCard: Column<Boolean> = boolean_(this, "has_club_membership_card")
    val gender: Column<String> = text(this, "gender")
    val country: Column<String> = text(this, "country")
    val nationality: Column<String> = text(this, "nationality")
}
