/*
 * Declares typed column handles for the membership_requests table, each pairing a Kotlin property
 * with its SQL column name so queries refer to columns by property rather than by string.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Base table for [MembershipRequestsTable]; provides column refs. */
open class MembershipRequestsBaseTable(
    alias: String? = null,
) : Table(
    "membership_requests",
    alias,
) {
    /**
     * Property id maps to the SQL column _id, the only column here whose name is not a plain
     * camel-to-snake conversion.
     */
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val groupGid: Column<String> = text("group_gid")
    val membershipGid: Column<String> = text("membership_gid")
    val profile: Column<String> = text("profile")
    val guardians: Column<String> = text("guardians")
    val dateOfBirth: Column<String> = text("date_of_birth")
    val address: Column<String> = text("address")
    val fields: Column<String> = text("fields")
    val gender: Column<String> = text("gender")
    val country: Column<String> = text("country")
    val nationality: Column<String> = text("nationality")
}
