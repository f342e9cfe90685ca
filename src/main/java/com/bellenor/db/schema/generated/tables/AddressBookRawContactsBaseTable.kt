/*
 * Maps the address_book_raw_contacts table to three typed columns: a _id key, a raw_contact_id and
 * an integer version, under a fixed table name with an optional alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_

open class AddressBookRawContactsBaseTable(
    alias: String? = null
) : Table(
    "address_book_raw_contacts",
    alias
) {

    val id: Column<Long> = long_("_id")
    val rawContactId: Column<Long> = long_("raw_contact_id")
    val version: Column<Int> = int_("version")
}
