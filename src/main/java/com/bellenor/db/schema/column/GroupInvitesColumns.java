package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.sdk.domain.model.group.GroupType;

/**
 * Columns for group invite rows, keyed only by group_gid, so a row is identified by its group.
 * Most columns are nullable strings; contact_person_gid is required, and contact_info_hidden
 * defaults to false.
 */
public interface GroupInvitesColumns {

    @Column(type = String.class)
    String ACTIVITY = "activity";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CONTACT_INFO_HIDDEN = "contact_info_hidden";

    @Column(type = String.class, notNull = true)
    String CONTACT_PERSON_GID = "contact_person_gid";

    @Column(type = String.class)
    String COUNTRY_CODE = "country_code";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String GROUP_NAME = "group_name";

    /**
     * Stored as a GroupType, but nullable, unlike the required group_gid.
     */
    @Column(type = GroupType.class)
    String GROUP_TYPE = "group_type";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = String.class)
    String ROLES = "roles";
}
