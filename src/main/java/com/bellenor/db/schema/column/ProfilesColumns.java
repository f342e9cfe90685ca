/*
 * Columns for user profiles, keyed by gid, where only contact_method and unable_to_reach are
 * required besides the key.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.sdk.domain.model.ContactMethod;

public interface ProfilesColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    /**
     * The only column in these interfaces that sets nocase.
     */
    @Column(type = String.class, nocase = true)
    String EMAIL = "email";

    @Column(type = String.class)
    String FIRST_NAME = "first_name";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = String.class)
    String LAST_NAME = "last_name";

    @Column(type = String.class)
    String PHONE_NUMBER = "phone_number";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String UNABLE_TO_REACH = "unable_to_reach";

    /**
     * A required ContactMethod with no default, so every insert must supply it.
     */
    @Column(type = ContactMethod.class, notNull = true)
    String CONTACT_METHOD = "contact_method";
}
