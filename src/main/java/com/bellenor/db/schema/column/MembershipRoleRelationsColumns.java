/*
 * Links memberships to roles within a group, with all three gid columns marked key so that each
 * combination appears once.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface MembershipRoleRelationsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "membership_gid";

    @Column(type = String.class, notNull = true, key = true)
    String ROLE_GID = "role_gid";

    /**
     * Both flags are notNull with no default, so each insert must set them.
     */
    @Column(type = Boolean.class, notNull = true)
    String PENDING = "pending";

    @Column(type = Boolean.class, notNull = true)
    String SELF = "self";
}
