/*
 * Exposes the unaliased table as a singleton, and aliased() builds a new instance under the given
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object AddressBookRawContactsTable : AddressBookRawContactsBaseTable() {
    fun aliased(alias: String): AddressBookRawContactsBaseTable = AddressBookRawContactsBaseTable(alias)
}
