package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.annotation.ViewColumn;
import com.bellenor.db.schema.column.SpondsColumns;

import org.jetbrains.annotations.NotNull;

public class SubgroupBellenorSummaries extends BellenorSummaries {
    @ViewColumn(type = String.class)
    public static final String SUBGROUP_GID = "subgroup_gid";

    private static final String TABLE_SUBGROUPS = "sg";

    @Override
    protected String buildFrom() {
        // Adds one row per subgroup link. A bellenor in 3 subgroups appears 3 times, each with
        // subgroups_count 3, and a bellenor in none appears once with a NULL subgroup_gid.
        return super.buildFrom() + " LEFT OUTER JOIN bellenor_subgroups AS " + TABLE_SUBGROUPS
                + " ON " + TABLE_SPONDS + "." + SpondsColumns.GID + "=" + TABLE_SUBGROUPS + ".bellenor_gid";
    }

    @Override
    protected String buildSelection() {
        return super.buildSelection() + ", " + TABLE_SUBGROUPS + ".subgroup_gid AS " + SUBGROUP_GID;
    }

    @Override
    public void createSchema(@NotNull SQLExecutor executor) {
        SQLUtils.createView(executor, "view_subgroup_bellenor_summaries", buildSelection(), buildFrom());
    }
}
