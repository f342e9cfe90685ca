/*
 * Columns for group memberships, keyed only by gid; group_gid is required, but most personal
 * details are nullable strings.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface MembershipsColumns {

    @Column(type = String.class)
    String FIRST_NAME = "first_name";

    @Column(type = String.class)
    String GENDER = "gender";

    @Column(type = String.class)
    String LAST_NAME = "last_name";

    @Column(type = String.class)
    String PHONE_NUMBER = "phone_number";

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String PROFILE_GID = "profile_gid";

    /**
     * A nullable Boolean, unlike member and pending, which are required.
     */
    @Column(type = Boolean.class)
    String ADMIN = "admin";

    @Column(type = String.class)
    String ADDRESS = "address";

    @Column(type = String.class)
    String COUNTRY = "country";

    @Column(type = Long.class)
    String CREATED_TIME = "created_time";

    @Column(type = String.class)
    String DATE_OF_BIRTH = "date_of_birth";

    @Column(type = String.class)
    String EMAIL = "email";

    @Column(type = String.class)
    String FIELDS = "fields";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BEHALF_BY_ME = "behalf_by_me";

    /**
     * Stored as "ci_visible" with the default text "0"; NEEDS_PROCESSING is likewise stored as
     * "need_process".
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "0")
    String CONTACT_INFO_VISIBLE = "ci_visible";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CHILD = "child";

    @Column(type = Boolean.class, notNull = true, defaultValue = "0")
    String NEEDS_PROCESSING = "need_process";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SELF = "self";

    /**
     * pending and member are notNull with no default, so inserts must supply both.
     */
    @Column(type = Boolean.class, notNull = true)
    String PENDING = "pending";

    @Column(type = Boolean.class, notNull = true)
    String MEMBER = "member";

    @Column(type = String.class)
    String NATIONALITY = "nationality";

    /**
     * Stored as "verified_dob"; it and has_club_membership_card may be null.
     */
    @Column(type = Boolean.class)
    String VERIFIED_DATE_OF_BIRTH = "verified_dob";

    @Column(type = Boolean.class)
    String HAS_CLUB_MEMBERSHIP_CARD = "has_club_membership_card";
}
