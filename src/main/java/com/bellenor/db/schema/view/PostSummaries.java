/*
 * Builds the SELECT list and FROM clause of the post summary view and passes both to
 * SQLUtils.createView. buildSelection combines the post's _id and PostsColumns under alias x, the
 * group permission columns under alias gp, and four correlated subquery columns that each count
 * rows tied to x.gid. buildFrom left-joins posts to view_group_permissions on the group gid. Both
 * builders are protected and use the shared aliases, so a subclass can append to either clause;
 * any added join or column must reuse these aliases.
 */
package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.Schema;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.column.BaseColumns;
import com.bellenor.db.schema.column.PostStatisticsColumns;
import com.bellenor.db.schema.column.PostsColumns;

import org.jetbrains.annotations.NotNull;

/**
 * Schema for view 'view_post_summaries' which combines selected post columns and extended columns from various
 * support tables.
 */
public class PostSummaries implements Schema, BaseColumns, PostsColumns, PostStatisticsColumns {
    /**
     * Alias for view_group_permissions, used in the FROM join and to qualify the permission
     * columns in the selection, so both places must use this same value.
     */
    protected static final String VIEW_GROUP_PERMISSIONS = "gp";

    /**
     * Alias for posts; every correlated subquery compares against this alias's gid, so the FROM
     * clause must declare posts under exactly this name.
     */
    protected static final String TABLE_POSTS = "x";

    /**
     * Scalar COUNT(*) subquery over post_attachments for the current row's post; a post with no
     * attachments yields 0, not NULL.
     */
    private String getAttachmentsCountColumn() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        buffer.append("SELECT COUNT(*) FROM ");
        buffer.append("post_attachments");
        buffer.append(" WHERE ");
        buffer.append("post_attachments.post_gid=" + TABLE_POSTS + ".gid");
        buffer.append(") AS ");
        buffer.append("attachments_count");
        return buffer.toString();
    }

    private String getJoinedSubgroupsCountColumn() {
        final String presence = "ps";
        final String view = "ssv";

        StringBuilder buffer = new StringBuilder();
        // 1 when the post is sent to at least one subgroup the user has joined, otherwise 0.
        buffer.append("CASE WHEN ");
        buffer.append("(SELECT COUNT(*) FROM ");
        buffer.append("post_subgroups");
        buffer.append(" AS ");
        buffer.append(presence);
        buffer.append(" JOIN ");
        buffer.append("view_subgroup_statistics");
        buffer.append(" AS ");
        buffer.append(view);
        buffer.append(" ON ");
        // Example: a post sent to subgroups A and B where only B has joined=1 counts 1, so the
        // column is 1; if neither is joined the count is 0.
        buffer.append(presence + ".subgroup_gid = " + view + ".gid");
        buffer.append(" WHERE ");
        buffer.append(presence + ".post_gid = " + TABLE_POSTS + ".gid");
        buffer.append(" AND ");
        buffer.append(view + ".joined=1");
        buffer.append(")>0 THEN 1 ELSE 0 END AS ");
        buffer.append("joined_subgroups_count");
        return buffer.toString();
    }

    private String getMediaCountColumn() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        buffer.append("SELECT COUNT(*) FROM ");
        buffer.append("post_pictures");
        buffer.append(" WHERE ");
        buffer.append("post_pictures.post_gid=" + TABLE_POSTS + ".gid");
        buffer.append(") AS ");
        buffer.append("media_count");
        return buffer.toString();
    }

    /**
     * Counts every post_subgroups row for the post with no joined filter, unlike
     * joined_subgroups_count, which is filtered and capped at 1.
     */
    private String getSubgroupsCountColumn() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        buffer.append("SELECT COUNT(*) FROM ");
        buffer.append("post_subgroups");
        buffer.append(" WHERE ");
        buffer.append("post_subgroups.post_gid=" + TABLE_POSTS + ".gid");
        buffer.append(") AS ");
        buffer.append("subgroups_count");
        return buffer.toString();
    }

    protected String buildSelection() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(TABLE_POSTS);
        buffer.append(".");
        buffer.append("_id");
        buffer.append(" AS ");
        buffer.append("_id");
        buffer.append(", ");
        buffer.append(SchemaUtils.selectColumns(SchemaUtils.getTableColumns(PostsColumns.class, TABLE_POSTS)));
        buffer.append(", ");
        buffer.append(SchemaUtils.selectColumns(HelperViews.GroupPermissionsView.select(VIEW_GROUP_PERMISSIONS)));
        buffer.append(", ");
        buffer.append(getMediaCountColumn());
        buffer.append(", ");
        buffer.append(getAttachmentsCountColumn());
        buffer.append(", ");
        buffer.append(getJoinedSubgroupsCountColumn());
        buffer.append(", ");
        buffer.append(getSubgroupsCountColumn());
        return buffer.toString();
    }

    protected String buildFrom() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("posts");
        buffer.append(" AS ");
        buffer.append(TABLE_POSTS);
        buffer.append(" LEFT OUTER JOIN ");
        buffer.append("view_group_permissions");
        buffer.append(" AS ");
        buffer.append(VIEW_GROUP_PERMISSIONS);
        buffer.append(" ON ");
        // LEFT OUTER JOIN keeps posts whose group has no row in view_group_permissions; their gp
        // columns come back NULL.
        buffer.append(TABLE_POSTS + ".group_gid=" + VIEW_GROUP_PERMISSIONS + ".gid");
        return buffer.toString();
    }

    @Override
    public void createSchema(@NotNull SQLExecutor executor) {
        // Calls the builders through the instance, so a subclass's overrides of buildSelection and
        // buildFrom take effect if it reuses this path.
        SQLUtils.createView(executor, "view_post_summaries", buildSelection(), buildFrom());
    }
}
