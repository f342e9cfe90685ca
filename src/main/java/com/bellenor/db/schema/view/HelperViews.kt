package com.bellenor.db.schema.view

import com.bellenor.db.schema.SQLExecutor
import com.bellenor.db.schema.SQLUtils
import com.bellenor.db.schema.Schema
import com.bellenor.db.schema.column.GroupPermissionsColumns

/**
 * Creates the three helper views; the nested objects hold the view names and the column aliases
 * that readers of each view select.
 */
object HelperViews : Schema {

    /**
     * Each view reads only base tables and never another view, so these three calls do not depend
     * on each other's order.
     */
    override fun createSchema(sqlExecutor: SQLExecutor) {
        createGroupStatisticsView(sqlExecutor)
        createGroupPermissionsView(sqlExecutor)
        createSubgroupStatisticsView(sqlExecutor)
    }

    /**
     * Each constant must match an alias in the SELECT built by createGroupStatisticsView; renaming
     * one side only breaks queries on this view.
     */
    object GroupStatisticsView {
        const val VIEW_NAME = "view_group_statistics"
        const val GROUP_ID = "_id"
        const val GROUP_GID = "gid"
        const val MEMBER = "member"
        const val ADMIN = "admin"
        const val GUARDIAN = "guardian"
        const val CHILD = "child"
        const val SUBGROUPS_COUNT = "subgroups_count"
        const val ALL_MEMBERS_COUNT = "all_members_count"
        const val ALL_ADMINS_COUNT = "all_admins_count"
        const val PENDING_MEMBERS_COUNT = "pending_members_count"
        const val PENDING_ADMINS_COUNT = "pending_admins_count"
        const val MY_DOB = "my_dob"
    }

    private fun createGroupStatisticsView(db: SQLExecutor) {
        // The admin column has three states: NULL means not an admin, 0 counts as a pending admin,
        // and any non-zero value is an active admin. ALL_ADMINS_COUNT includes the 0 rows, while
        // ADMIN requires a non-zero value.
        SQLUtils.createView(db,
                GroupStatisticsView.VIEW_NAME,
                // Select columns
                "groups._id AS ${GroupStatisticsView.GROUP_ID}, " +
                        "groups.gid AS ${GroupStatisticsView.GROUP_GID}, " +
                        // Count all members in this group.
                        "(SELECT COUNT(*) FROM memberships WHERE " +
                        "memberships.group_gid=groups.gid AND member" +
                        ") AS ${GroupStatisticsView.ALL_MEMBERS_COUNT}, " +
                        // Count all admins in this group.
                        "(SELECT COUNT(*) FROM memberships WHERE " +
                        "memberships.group_gid=groups.gid AND admin IS NOT NULL" +
                        ") AS ${GroupStatisticsView.ALL_ADMINS_COUNT}, " +
                        // Count members whose membership is still pending.
                        "(SELECT COUNT(*) FROM memberships WHERE " +
                        "memberships.group_gid=groups.gid AND member AND pending" +
                        ") AS ${GroupStatisticsView.PENDING_MEMBERS_COUNT}, " +
                        // Count admins that are pending or whose admin flag is 0.
                        "(SELECT COUNT(*) FROM memberships WHERE " +
                        "memberships.group_gid=groups.gid AND admin IS NOT NULL AND (pending OR admin=0)" +
                        ") AS ${GroupStatisticsView.PENDING_ADMINS_COUNT}, " +
                        // Count subgroups.
                        "(SELECT COUNT(*) FROM subgroups WHERE " +
                        "group_gid=groups.gid" +
                        ") AS ${GroupStatisticsView.SUBGROUPS_COUNT}, " +
                        // If there are own (non-child) memberships under this group, I am a `member'.
                        "CASE WHEN (SELECT COUNT(*) FROM memberships WHERE " +
                        "member AND self AND " +
                        "group_gid=groups.gid" +
                        ") > 0 THEN 1 ELSE 0 END AS ${GroupStatisticsView.MEMBER}, " +
                        // If there are own (non-child) memberships under this group with an administrator role, I am an `admin'.
                        "CASE WHEN (SELECT COUNT(*) FROM memberships WHERE " +
                        "admin AND self AND " +
                        "group_gid=groups.gid" +
                        ") > 0 THEN 1 ELSE 0 END AS ${GroupStatisticsView.ADMIN}, " +
                        // If there are non-own (i.e. children) memberships that I am allowed to visit under this group, I am a `guardian'.
                        "CASE WHEN (SELECT COUNT(*) FROM memberships WHERE " +
                        "behalf_by_me AND self=0 AND " +
                        "group_gid=groups.gid" +
                        ") > 0 THEN 1 ELSE 0 END AS ${GroupStatisticsView.GUARDIAN}, " +
                        // If my own membership under this group has guardians, I am a `child'.
                        "CASE WHEN (SELECT COUNT(*) FROM guardians " +
                        "JOIN memberships ON " +
                        "guardians.membership_gid=memberships.gid WHERE " +
                        "memberships.self AND " +
                        "memberships.group_gid=groups.gid" +
                        ") > 0 THEN 1 ELSE 0 END AS ${GroupStatisticsView.CHILD}, " +
                        // My date of birth
                        "(SELECT date_of_birth FROM memberships WHERE " +
                        "self AND group_gid=groups.gid" +
                        ") AS ${GroupStatisticsView.MY_DOB}",
                "groups"
        )
    }

    object GroupPermissionsView {
        const val VIEW_NAME = "view_group_permissions"
        const val GROUP_ID = "_id"
        const val GROUP_GID = "gid"

        /**
         * Builds "table.col AS col" for every permission column, so a query can expose another
         * table's permission columns under their bare names.
         */
        @JvmStatic
        fun select(table: String): MutableList<String> {
            return GroupPermissionsColumns.allPermissionColumns().map {
                "$table.$it AS $it"
            }.toMutableList()
        }
    }

    /**
     * Build a view with my role permissions for each group.
     */
    private fun createGroupPermissionsView(db: SQLExecutor) {
        // Grows one aggregate per permission column, so this view has the same permission columns
        // as GroupPermissionsColumns.allPermissionColumns().
        var selection = "g.${GroupPermissionsView.GROUP_ID} AS ${GroupPermissionsView.GROUP_ID}, " +
                "g.${GroupPermissionsView.GROUP_GID} AS ${GroupPermissionsView.GROUP_GID}"
        for (permissionColumn in GroupPermissionsColumns.allPermissionColumns()) {
            // When joining multiple group_roles entries, choosing the "display value" for a specific permission
            // should be similar to a logical "OR".
            // We express that by extracting the MAX value for each permission.
            selection += ", MAX(r.$permissionColumn) AS $permissionColumn"
        }

        val source = (
                "groups AS g " +
                        "JOIN memberships AS m ON g.gid = m.group_gid " +
                        "JOIN membership_role_relations AS mr " +
                        "ON m.gid = mr.membership_gid " +
                        "JOIN group_roles AS r ON mr.role_gid = r.role_gid AND r.group_gid = g.gid " +
                        "WHERE m.behalf_by_me AND mr.self AND " +
                        "NOT mr.pending GROUP BY g._id"
                )
        SQLUtils.createView(db, GroupPermissionsView.VIEW_NAME, selection, source)
    }

    object SubgroupStatisticsView {
        const val VIEW_NAME = "view_subgroup_statistics"
        const val SUBGROUP_ID = "_id"
        const val SUBGROUP_GID = "gid"
        const val JOINED = "joined"
    }

    private fun createSubgroupStatisticsView(db: SQLExecutor) {
        // COUNT(memberships.gid) counts the joined memberships of the subgroup that match the join condition.
        // GROUP BY subgroups._id makes it one row per subgroup.
        val selection = "subgroups._id AS ${SubgroupStatisticsView.SUBGROUP_ID}, " +
                "subgroups.gid AS ${SubgroupStatisticsView.SUBGROUP_GID}, " +
                "CASE WHEN COUNT(memberships.gid) > 0 THEN 1 ELSE 0 END AS ${SubgroupStatisticsView.JOINED}"
        val source = "subgroups LEFT OUTER JOIN subgroup_membership_relations " +
                "ON subgroups.gid=subgroup_membership_relations.subgroup_gid " +
                "LEFT OUTER JOIN memberships " +
                "ON subgroup_membership_relations.membership_gid=memberships.gid " +
                "AND memberships.behalf_by_me " +
                "GROUP BY subgroups._id"
        SQLUtils.createView(db, SubgroupStatisticsView.VIEW_NAME, selection, source)
    }
}
