/*
 * Computed per-group statistics, annotated with ViewColumn rather than Column. None of them is
 * notNull, so every value may be null: the counts as Integer, the flags as Boolean, and my_dob as
 * a String.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.ViewColumn;

public interface GroupStatisticsColumns {

    @ViewColumn(type = Integer.class)
    String ALL_ADMINS_COUNT = "all_admins_count";

    @ViewColumn(type = Integer.class)
    String ALL_MEMBERS_COUNT = "all_members_count";

    @ViewColumn(type = Integer.class)
    String PENDING_ADMINS_COUNT = "pending_admins_count";

    @ViewColumn(type = Integer.class)
    String PENDING_MEMBERS_COUNT = "pending_members_count";

    @ViewColumn(type = Integer.class)
    String SUBGROUPS_COUNT = "subgroups_count";

    @ViewColumn(type = Boolean.class)
    String ADMIN = "admin";

    @ViewColumn(type = Boolean.class)
    String CHILD = "child";

    @ViewColumn(type = Boolean.class)
    String MEMBER = "member";

    @ViewColumn(type = Boolean.class)
    String GUARDIAN = "guardian";

    @ViewColumn(type = String.class)
    String MY_DOB = "my_dob";
}
