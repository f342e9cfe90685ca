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
     * The property is named id but the SQL column is "_id". Queries should use this ref, not a
     * literal "id".
     */
    val id: Column<Long> = long_(this, "_id")
    val gid: Column<String> = text(this, "gid")
    val groupGid: Column<String> = text(this, "group_gid")
    val membershipGid: Column<String> = text(this, "membership_gid")
    val profile: Column<String> = text(this, "profile")
    val guardians: Column<String> = text(this, "guardians")
    /**
     * Date of birth is stored as text, not a number, so sorting or comparing it works on the
     * characters of the string.
     */
    val dateOfBirth: Column<String> = text(this, "date_of_birth")
    val address: Column<String> = text(this, "address")
    val fields: Column<String> = text(this, "fields")
    val gender: Column<String> = text(this, "gender")
    val country: Column<String> = text(this, "country")
    val nationality: Column<String> = text(this, "nationality")
}
