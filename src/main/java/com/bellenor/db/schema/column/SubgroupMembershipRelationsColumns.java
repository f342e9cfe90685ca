/*
 * Column names for relation rows linking a membership to a subgroup by a composite key, each
 * carrying a required group id.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface SubgroupMembershipRelationsColumns {
    @Column(key = true, notNull = true, type = String.class)
    String MEMBERSHIP_GID = "membership_gid";

    @Column(key = true, notNull = true, type = String.class)
    String SUBGROUP_GID = "subgroup_gid";

    @Column(notNull = true, type = String.class)
    String GROUP_GID = "group_gid";
}
