/*
 * Names database views: GroupSummaries declares its view through @View and extends the
 * view-package GroupSummaries, while the other three are plain names used by Tables' @TableView
 * annotations.
 */
package com.bellenor.db.schema;

import com.bellenor.db.schema.annotation.View;

public final class Views {

    public static final String GROUP_SUMMARIES = GroupSummaries._VIEW_NAME;

    public static final String GUARDIANS = "view_guardians";

    public static final String MEMBERSHIPS = "view_memberships";

    public static final String SUBGROUPS = "view_subgroups";

    @View(name = GROUP_SUMMARIES)
    public static class GroupSummaries extends com.bellenor.db.schema.view.GroupSummaries {
        public static final String _VIEW_NAME = "view_group_summaries";
    }
}
