/*
 * Column names for subgroup rows keyed by gid, with a required color and parent group id, optional
 * image URL and name, and a joined flag marked as a view column.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.ViewColumn;

public interface SubgroupsColumns {
    @Column(key = true, notNull = true, type = String.class)
    String GID = "gid";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(notNull = true, type = Integer.class)
    String COLOR = "color";

    @Column(type = String.class)
    String NAME = "name";

    @Column(notNull = true, type = String.class)
    String GROUP_GID = "group_gid";

    @ViewColumn(type = Boolean.class)
    String JOINED = "joined";
}
