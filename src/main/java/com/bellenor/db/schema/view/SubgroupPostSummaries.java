/*
 * Widens the post summary view by left-joining post_subgroups as sg and appending its subgroup_gid
 * column, creating view_subgroup_post_summaries from the overridden builders. A post sent to three
 * subgroups yields three rows, one per subgroup, while a post with none yields a single row whose
 * subgroup_gid is NULL.
 */
package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.annotation.ViewColumn;

import org.jetbrains.annotations.NotNull;

/**
 * Schema for view 'view_subgroup_post_summaries' which extends 'view_post_summaries' with the subgroups
 * each post is sent to.
 */
public class SubgroupPostSummaries extends PostSummaries {
    @ViewColumn(type = String.class)
    public static final String SUBGROUP_GID = "subgroup_gid";

    private static final String TABLE_SUBGROUPS = "sg";

    @Override
    protected String buildFrom() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.buildFrom());
        buffer.append(" LEFT OUTER JOIN ");
        buffer.append("post_subgroups");
        buffer.append(" AS ");
        buffer.append(TABLE_SUBGROUPS);
        buffer.append(" ON ");
        // Joins on the inherited posts alias, which must match the alias declared by
        // super.buildFrom for the clause to resolve.
        buffer.append(TABLE_POSTS + ".gid=" + TABLE_SUBGROUPS + ".post_gid");
        return buffer.toString();
    }

    @Override
    protected String buildSelection() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.buildSelection());
        buffer.append(", ");
        buffer.append(TABLE_SUBGROUPS);
        buffer.append(".");
        buffer.append(SUBGROUP_GID);
        buffer.append(" AS ");
        buffer.append(SUBGROUP_GID);
        return buffer.toString();
    }

    @Override
    public void createSchema(@NotNull SQLExecutor executor) {
        SQLUtils.createView(executor, "view_subgroup_post_summaries", buildSelection(), buildFrom());
    }
}
