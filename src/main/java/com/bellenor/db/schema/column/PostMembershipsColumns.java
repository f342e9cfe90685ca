/*
 * Column names of a view that links posts to memberships per group and subgroup. @ViewColumn gives
 * only a type, with no key or nullability.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.ViewColumn;

public interface PostMembershipsColumns {

    @ViewColumn(type = String.class)
    String POST_GID = "post_gid";

    @ViewColumn(type = String.class)
    String GROUP_GID = "group_gid";

    @ViewColumn(type = String.class)
    String MEMBERSHIP_GID = "membership_gid";

    @ViewColumn(type = String.class)
    String SUBGROUP_GID = "subgroup_gid";

    @ViewColumn(type = Boolean.class)
    String ADMIN = "admin";

    @ViewColumn(type = Boolean.class)
    String MEMBER = "member";
}
