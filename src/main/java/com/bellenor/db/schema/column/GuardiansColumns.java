/*
 * Columns for guardians tied to a membership, keyed by gid together with membership_gid.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface GuardiansColumns {

    /**
     * Stored as "ci_visible", so the constant name and the column name differ.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CONTACT_INFO_VISIBLE = "ci_visible";

    @Column(type = String.class)
    String EMAIL = "email";

    @Column(type = String.class)
    String FIRST_NAME = "first_name";

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    /**
     * Required, but not part of the key, so the group does not help tell guardian rows apart.
     */
    @Column(type = String.class, notNull = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String LAST_NAME = "last_name";

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "membership_gid";

    @Column(type = String.class)
    String PHONE_NUMBER = "phone_number";

    @Column(type = String.class)
    String PROFILE_GID = "profile_gid";

    /**
     * Defaults to false when not given.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SELF = "self";
}
