/*
 * Builds the SQL for view_bellenor_summaries: each sponds row, left-joined to
 * view_group_permissions on its group, with all sponds columns, the permission columns, and
 * correlated counts of behalf and subgroup rows. createSchema hands buildSelection and buildFrom
 * to SQLUtils.createView. Both are protected hooks that SubgroupBellenorSummaries extends with an
 * extra join and an extra column.
 */
package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.Schema;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.column.BaseColumns;
import com.bellenor.db.schema.column.BellenorStatisticsColumns;
import com.bellenor.db.schema.column.SpondsColumns;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.db.schema.type.BellenorTaskResponseType;
import com.bellenor.sdk.domain.model.group.EventVisibility;

import org.jetbrains.annotations.NotNull;

/**
 * Defines view_bellenor_summaries: every bellenor row with its group permissions, behalf count and
 * subgroup count. Subclasses extend the FROM and SELECT parts.
 */
public class BellenorSummaries implements Schema, BaseColumns, SpondsColumns, BellenorStatisticsColumns {
    protected static final String TABLE_SPONDS = "x";

    protected static final String VIEW_GROUP_PERMISSIONS = "gp";

    public static final String SELECT_NEED_ACTION_SPONDS;

    public static final String SELECT_VISIBLE_IN_GROUP;

    static {
        // A need-action row is neither expired nor cancelled and has no INVITE_TIME. It also has
        // at least one of: an unanswered response, an unanswered task response, an unanswered host
        // answer, or an accepted but unconfirmed response. Enum values are embedded as quoted
        // string literals.
        SELECT_NEED_ACTION_SPONDS = SpondsColumns.EXPIRED + "=0 AND " + SpondsColumns.CANCELLED + "=0 AND ("
                + SpondsColumns.RESPONSE_TYPE + "='" + BellenorResponseType.ACCEPTED_UNCONFIRMED + "' "
                + " OR " + SpondsColumns.RESPONSE_TYPE + "='" + BellenorResponseType.UNANSWERED + "' "
                + " OR " + SpondsColumns.TASKS_RESPONSE_TYPE + "='" + BellenorTaskResponseType.UNANSWERED + "' "
                + " OR " + SpondsColumns.ANSWER_AS_HOST + "='" + HostAnswerType.UNANSWERED + "') "
                + "AND " + SpondsColumns.INVITE_TIME + " IS NULL";

        // Depends on behalf_count and perm_view_all_content, which exist only as view columns.
        // When the permission join finds no row, perm_view_all_content is NULL, so that row passes
        // only through one of the other three conditions.
        SELECT_VISIBLE_IN_GROUP = "deleted=0 AND (" + SpondsColumns.VISIBILITY + "='" + EventVisibility.ALL + "'"
                + " OR behalf_count>0" + " OR " + SpondsColumns.ANSWER_AS_HOST + " IS NOT NULL"
                + " OR perm_view_all_content)";
    }

    private String buildBehalfCountColumn() {
        // COUNT(*) in a correlated subquery yields 0, not NULL, for a bellenor with no behalf
        // rows.
        return "(SELECT COUNT(*) FROM bellenor_behalf_ofs"
                + " WHERE bellenor_gid=" + TABLE_SPONDS + "."
                + SpondsColumns.GID + ") AS behalf_count";
    }

    private String getSubgroupsCountColumn() {
        return "(SELECT COUNT(*) FROM bellenor_subgroups WHERE "
                + "bellenor_subgroups.bellenor_gid=" + TABLE_SPONDS + "." + SpondsColumns.GID + ") AS "
                + "subgroups_count";
    }

    protected String buildFrom() {
        // LEFT OUTER keeps bellenors whose GROUP_GID is NULL or has no permission row; their
        // permission columns come out NULL.
        return "sponds AS " + TABLE_SPONDS + " LEFT OUTER JOIN view_group_permissions AS " + VIEW_GROUP_PERMISSIONS
                + " ON " + TABLE_SPONDS + "." + SpondsColumns.GROUP_GID + "=" + VIEW_GROUP_PERMISSIONS + ".gid";
    }

    protected String buildSelection() {
        return TABLE_SPONDS + "._id AS _id, "
                + SchemaUtils.selectColumns(SchemaUtils.getTableColumns(SpondsColumns.class, TABLE_SPONDS)) + ", "
                + SchemaUtils.selectColumns(HelperViews.GroupPermissionsView.select(VIEW_GROUP_PERMISSIONS)) + ", "
                + buildBehalfCountColumn() + ", " + getSubgroupsCountColumn();
    }

    @Override
    public void createSchema(@NotNull SQLExecutor executor) {
        SQLUtils.createView(executor, "view_bellenor_summaries", buildSelection(), buildFrom());
    }
}
