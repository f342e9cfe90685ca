package com.bellenor.db.schema.view;

import com.bellenor.db.schema.SQLExecutor;
import com.bellenor.db.schema.SQLUtils;
import com.bellenor.db.schema.Schema;
import com.bellenor.db.schema.column.PostMembershipsColumns;

import org.jetbrains.annotations.NotNull;

/**
 * Schema for view 'view_post_memberships' which associates posts to group's memberships to reflect the post's
 * visibility to memberships, even when the post is sent with group or sub-group subdivisions.
 */
public class PostMemberships implements Schema, PostMembershipsColumns {
    @Override
    public void createSchema(@NotNull SQLExecutor executor) {
        StringBuilder select = new StringBuilder();
        select.append("posts.gid AS post_gid");
        select.append(", ");
        select.append("posts.group_gid AS group_gid");
        select.append(", ");
        select.append("post_subgroups.subgroup_gid AS subgroup_gid");
        select.append(", ");
        select.append("memberships.gid AS membership_gid");
        select.append(", ");
        select.append("memberships.member AS member");
        select.append(", ");
        select.append("memberships.admin AS admin");

        StringBuilder from = new StringBuilder();
        from.append("posts");
        // LEFT OUTER so a post with no subgroups still yields rows.
        from.append(" LEFT OUTER JOIN ");
        from.append("post_subgroups");
        from.append(" ON post_subgroups.post_gid=posts.gid");
        from.append(" LEFT OUTER JOIN ");
        from.append("subgroup_membership_relations");
        from.append(" ON (subgroup_membership_relations.subgroup_gid=post_subgroups.subgroup_gid");
        from.append(")");
        // Inner JOIN keyed on the group. When the post has no subgroup, the subgroup_gid
        // test is NULL and every membership of the post's group matches. Otherwise only the
        // memberships related to the subgroup match. A membership in several of a post's subgroups
        // appears once per subgroup.
        from.append(" JOIN ");
        from.append("memberships");
        from.append(" ON (memberships.group_gid=posts.group_gid");
        from.append(" AND (post_subgroups.subgroup_gid IS NULL OR "
                + "subgroup_membership_relations.membership_gid=memberships.gid");
        from.append("))");

        SQLUtils.createView(executor, "view_post_memberships", select.toString(), from.toString());
    }
}
