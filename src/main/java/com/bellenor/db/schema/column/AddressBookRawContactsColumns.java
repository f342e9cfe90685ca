/*
 * Tracks a version number per raw contact, with raw_contact_id as the sole key column and both
 * columns notNull.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface AddressBookRawContactsColumns {

    @Column(type = Long.class, notNull = true, key = true)
    String RAW_CONTACT_ID = "raw_contact_id";

    @Column(type = Integer.class, notNull = true)
    String VERSION = "version";
}
