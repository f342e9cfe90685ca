/*
 * Link rows between posts and subgroups, keyed by the pair, so each subgroup is linked to a post
 * once.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PostSubgroupsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String POST_GID = "post_gid";

    @Column(type = String.class, notNull = true, key = true)
    String SUBGROUP_GID = "subgroup_gid";
}
