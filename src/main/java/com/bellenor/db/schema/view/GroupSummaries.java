/*
 * Defines the SQL view view_group_summaries, which joins each group row with its statistics view
 * and, optionally, its permissions view. buildSelection gathers the group table columns, the
 * statistics columns under alias s and the permission columns under alias p into one projection.
 * buildFrom supplies the matching join clause. createSchema combines the two, so the aliases used
 * in both methods must stay in step.
 */
package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.Schema;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.column.BaseColumns;
import com.bellenor.db.schema.column.GroupStatisticsColumns;
import com.bellenor.db.schema.column.GroupSummariesColumns;
import com.bellenor.db.schema.column.GroupsColumns;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;


public class GroupSummaries implements Schema, BaseColumns, GroupSummariesColumns {
    /**
     * A WHERE fragment over three boolean flags; if all three are NULL the expression is NULL and
     * the row is filtered out, not kept.
     */
    public static final String VISIBLE_SELECTION = "(member OR admin OR guardian)";

    public String buildFrom() {
        // Contains group, summary and permissions data.
        return "groups JOIN view_group_statistics AS s ON groups._id=s._id" +
                " LEFT OUTER JOIN view_group_permissions AS p ON groups._id=p._id";
    }

    /**
     * The prefixes passed here ("groups", "s", "p") must match the table name and aliases written
     * in buildFrom, or the generated column references will not resolve.
     */
    public String buildSelection() {
        final ArrayList<String> cols = new ArrayList<>();
        cols.addAll(SchemaUtils.getTableColumns(GroupsColumns.class, "groups"));
        // Calculated columns.
        cols.addAll(SchemaUtils.getAllColumns(GroupStatisticsColumns.class, "s"));
        // Permissions-related columns.
        cols.addAll(HelperViews.GroupPermissionsView.select("p"));
        // groups, s and p each expose an _id (see the join conditions), so the group's own id is
        // selected explicitly and aliased to give the view one unambiguous _id.
        return "groups._id AS _id, " + SchemaUtils.selectColumns(cols);
    }

    @Override
    public void createSchema(@NotNull final SQLExecutor executor) {
        SQLUtils.createView(executor, "view_group_summaries", buildSelection(), buildFrom());
    }
}
