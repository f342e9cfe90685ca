/*
 * Declares typed column handles for the memberships table: text columns for gids and personal
 * details, Boolean flags, and Long columns for the row id and created time. The optional alias is
 * forwarded to Table alongside the fixed table name.
 */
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
    /**
     * Property and SQL names differ here: verifiedDateOfBirth maps to verified_dob, so
     * hand-written SQL must use the short name.
     */
    val verifiedDateOfBirth: Column<Boolean> = boolean_("verified_dob")
    val address: Column<String> = text("address")
    val fields: Column<String> = text("fields")
    val member: Column<Boolean> = boolean_("member")
    val admin: Column<Boolean> = boolean_("admin")
    val pending: Column<Boolean> = boolean_("pending")
    /**
     * contactInfoVisible maps to ci_visible, and needsProcessing below maps to need_process;
     * neither follows the camel-to-snake pattern of the other columns.
     */
    val contactInfoVisible: Column<Boolean> = boolean_("ci_visible")
    val needsProcessing: Column<Boolean> = boolean_("need_process")
    val hasClubMembershipCard: Column<Boolean> = boolean_("has_club_membership_card")
    val gender: Column<String> = text("gender")
    val country: Column<String> = text("country")
    val nationality: Column<String> = text("nationality")
}
