/*
 * Declares the bellenor_profile_recipients base table as typed ktsql columns: the row id, its own
 * gid, the bellenor and profile gids, contact details and two flags.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Its eleven columns reappear under the same names at the start of view_bellenor_profile_recipients.
 */
open class BellenorProfileRecipientsBaseTable(alias: String? = null) : Table("bellenor_profile_recipients", alias) {

    val id: Column<Long> = long_("_id")

    /**
     * Here gid comes before bellenor_gid, the reverse of the locations and receipts tables, and
     * the view repeats this order.
     */
    val gid: Column<String> = text("gid")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val profileGid: Column<String> = text("profile_gid")

    val firstName: Column<String> = text("first_name")

    val lastName: Column<String> = text("last_name")

    val email: Column<String> = text("email")

    val phoneNumber: Column<String> = text("phone_number")

    val imageUrl: Column<String> = text("image_url")

    /**
     * Self and guardian are the only boolean_ columns; every other column is text apart from the
     * Long row id.
     */
    val self: Column<Boolean> = boolean_("self")

    val guardian: Column<Boolean> = boolean_("guardian")
}
