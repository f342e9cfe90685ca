/*
 * Describes the address_book_hashes table for the query builder: each property is a typed Column
 * bound to one SQL column name, and the optional alias goes straight to Table along with the fixed
 * table name.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class AddressBookHashesBaseTable(
    alias: String? = null
) : Table(
    "address_book_hashes",
    alias
) {

    /**
     * The Kotlin name id maps to the SQL column _id, as in the other tables here.
     */
    val id: Column<Long> = long_("_id")
    val rawContactId: Column<Long> = long_("raw_contact_id")
    val address: Column<String> = text("address")
    val addressType: Column<Int> = int_("address_type")
    val normalizedAddress: Column<String> = text("normalized_address")
    val country: Column<String> = text("country")
    val hashCode: Column<String> = text("hash_code")
    val uploaded: Column<Boolean> = boolean_("uploaded")
    val displayName: Column<String> = text("display_name")
    val contactId: Column<Long> = long_("contact_id")
    val photoId: Column<Long> = long_("photo_id")
}
