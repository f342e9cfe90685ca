/*
 * Column names for the group favorites table, with annotations marking group and subgroup gids as
 * the not-null composite key and timestamp defaulting to zero.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface GroupFavoritesColumns {

    @Column(key = true, notNull = true, type = String.class)
    String GROUP_GID      = "group_gid";

    @Column(key = true, notNull = true, type = String.class)
    String SUBGROUP_GID   = "subgroup_gid";

    @Column(notNull = true, type = Long.class, defaultValue = "0")
    String TIMESTAMP      = "timestamp";

}
