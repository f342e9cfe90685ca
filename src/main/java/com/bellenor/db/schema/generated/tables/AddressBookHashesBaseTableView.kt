/*
 * Maps the view_address_book_hashes view to typed Column properties, each built by a ktsql helper
 * from its SQL column name; the optional alias goes straight to the Table constructor.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class AddressBookHashesBaseTableView(
    alias: String? = null,
) : Table(tableName = "view_address_book_hashes", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val rawContactId: Column<Long> = long_("raw_contact_id")

    public val address: Column<String> = text("address")

    public val addressType: Column<Int> = int_("address_type")

    public val normalizedAddress: Column<String> = text("normalized_address")

    public val country: Column<String> = text("country")

    /**
     * As a property, hashCode is distinct from the inherited hashCode() function, so this names
     * the column without overriding it.
     */
    public val hashCode: Column<String> = text("hash_code")

    public val uploaded: Column<Boolean> = boolean_("uploaded")

    public val displayName: Column<String> = text("display_name")

    public val contactId: Column<Long> = long_("contact_id")

    public val photoId: Column<Long> = long_("photo_id")

    public val profileId: Column<Long> = long_("profile_id")
}
