/*
 * Column constants for address book hash rows, annotated with Column so their types and null rules
 * can be read at runtime. No constant here sets key, so this set of columns defines no key of its
 * own.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface AddressBookHashColumns {

    @Column(type = String.class, notNull = true)
    String ADDRESS = "address";

    @Column(type = Integer.class, notNull = true)
    String ADDRESS_TYPE = "address_type";

    @Column(type = Long.class)
    String CONTACT_ID = "contact_id";

    @Column(type = String.class)
    String COUNTRY = "country";

    @Column(type = String.class)
    String DISPLAY_NAME = "display_name";

    @Column(type = String.class)
    String HASH_CODE = "hash_code";

    @Column(type = String.class)
    String NORMALIZED_ADDRESS = "normalized_address";

    @Column(type = Long.class)
    String PHOTO_ID = "photo_id";

    /**
     * Of the three Long columns, only this one is notNull; contact_id and photo_id may be null.
     */
    @Column(type = Long.class, notNull = true)
    String RAW_CONTACT_ID = "raw_contact_id";

    /**
     * The default is given as the text "false", like other Boolean defaults in these interfaces.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String UPLOADED = "uploaded";
}
