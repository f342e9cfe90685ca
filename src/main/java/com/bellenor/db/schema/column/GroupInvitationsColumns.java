/*
 * Names the columns stored for group invitations, with @Column setting each one's type, key and
 * not-null rules. The gid is the key, the type column holds a `GroupType` value, and apart from
 * the key only the contact-info-hidden flag and the contact person gid must be present.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.GroupType;

public interface GroupInvitationsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    /**
     * Stored as a `GroupType` rather than as plain text, and it may be null.
     */
    @Column(type = GroupType.class)
    String TYPE = "type";

    @Column(type = String.class)
    String NAME = "name";

    @Column(type = String.class)
    String COUNTRY_CODE = "country_code";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = String.class)
    String ACTIVITY = "activity";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CONTACT_INFO_HIDDEN = "contact_info_hidden";

    /**
     * Required, while the contact_info_hidden flag defaults to false when no value is given.
     */
    @Column(type = String.class, notNull = true)
    String CONTACT_PERSON_GID = "contact_person_gid";

    @Column(type = String.class)
    String ROLES = "roles";

}
