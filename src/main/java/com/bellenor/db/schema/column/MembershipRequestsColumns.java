/*
 * Columns for membership requests, keyed by gid. Apart from gid and group_gid, every column is a
 * nullable string.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface MembershipRequestsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String GROUP_GID = "group_gid";

    /**
     * Nullable, so a request can exist without a linked membership.
     */
    @Column(type = String.class)
    String MEMBERSHIP_GID = "membership_gid";

    @Column(type = String.class)
    String ADDRESS = "address";

    @Column(type = String.class)
    String COUNTRY = "country";

    @Column(type = String.class)
    String DATE_OF_BIRTH = "date_of_birth";

    @Column(type = String.class)
    String FIELDS = "fields";

    @Column(type = String.class)
    String GENDER = "gender";

    @Column(type = String.class)
    String GUARDIANS = "guardians";

    @Column(type = String.class)
    String NATIONALITY = "nationality";

    @Column(type = String.class)
    String PROFILE = "profile";
}
