/*
 * View columns adding subgroup, joined-subgroup, media and attachment counts to the
 * GroupPermissionsColumns view columns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.ViewColumn;

public interface PostStatisticsColumns extends GroupPermissionsColumns {

    @ViewColumn(type = Integer.class)
    String SUBGROUPS_COUNT = "subgroups_count";

    @ViewColumn(type = Integer.class)
    String JOINED_SUBGROUPS_COUNT = "joined_subgroups_count";

    @ViewColumn(type = Integer.class)
    String MEDIA_COUNT = "media_count";

    @ViewColumn(type = Integer.class)
    String ATTACHMENTS_COUNT = "attachments_count";
}
