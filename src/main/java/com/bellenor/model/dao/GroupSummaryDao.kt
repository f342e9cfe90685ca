/*
 * Reads group summaries from the group-summaries view and, when asked, attaches each group's
 * subgroups sorted case-insensitively by name. The list method loads every subgroup in one query
 * and hands each to its group through a gid map. The single-group operator instead runs a subgroup
 * query filtered to that one gid. Two properties report on rows whose member, admin or guardian
 * flag holds, one as a count through a raw selection string and one as a gid set through the typed
 * query DSL.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Views
import com.bellenor.db.schema.generated.views.GroupSummariesBaseView
import com.bellenor.db.schema.generated.views.GroupSummariesView
import com.bellenor.ktsql.dsl.Query
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "view_group_summaries")
class GroupSummaryDao : BaseSingleKeyDao<GroupSummary>(
    GroupSummary::class.java, Views.GroupSummaries::class.java
) {
    fun get(selection: String?, selectionArgs: Array<String>?, subgroupsRequired: Boolean): ArrayList<GroupSummary> {
        val list = DaoManager.groupSummaryDao.query()
            .selection(selection)
            .selectionArgs(selectionArgs)
            .executeAsList()

        if (subgroupsRequired) {
            val groupsMap: HashMap<String, GroupSummary> = HashMap(list.size)
            for (group in list) {
                // Each group gets a container up front, so a group with no matching subgroups
                // still has one, with a null list.
                group.bindSubgroupsContainer(GroupSummary.SubgroupsContainerImpl(group))
                groupsMap[group.gid] = group
            }

            // This query has no selection, so subgroups of groups outside the caller's selection
            // are fetched too and then dropped by the map lookup below.
            val subgroups = DaoManager.subgroupDao.query()
                .order(SUBGROUPS_ORDER)
                .executeAsList()
            // The subgroups arrive already sorted by name, so each group's list keeps that order
            // as items are appended.
            for (subgroup in subgroups) {
                val group = groupsMap[subgroup.groupGid]
                if (group != null) {
                    val impl = group.asSubgroupsContainer() as GroupSummary.SubgroupsContainerImpl
                    // The list is created lazily, so a group without subgroups keeps null here,
                    // while the single-group path below always assigns the query result.
                    if (impl.subgroups == null) {
                        impl.subgroups = ArrayList()
                    }

                    impl.subgroups!!.add(subgroup)
                }
            }
        }

        return list
    }

    /**
     * Counts rows where at least one of the three flags is true; selectionArgs is null because the
     * selection has no placeholders.
     */
    val visibleCount: Int
        get() = getCount("(member OR admin OR guardian)", null)

    val visibleGroupGids: Set<String>
        get() {
            val view: GroupSummariesBaseView = GroupSummariesView
            val query: Query = CoreDatabase.from(view)
                .select(view.gid)
                .where(view.member or view.admin or view.guardian)

            val gids = ArrayList<String>()
            query.execute { rows ->
                for (row in rows) {
                    val gid = row.getString(0)
                    // Null gids are skipped, and the set conversion below drops duplicates.
                    if (gid != null) {
                        gids.add(gid)
                    }
                }
            }

            return gids.toSet()
        }

    operator fun get(groupGid: String, subgroupsRequired: Boolean): GroupSummary? {
        val summary = super[groupGid]
        // The subgroup query runs only when the summary exists and subgroups were requested;
        // otherwise the summary comes back without a new container.
        if (summary != null && subgroupsRequired) {
            val subgroups = DaoManager.subgroupDao.query()
                .selection(SUBGROUPS_SELECTION)
                .selectionArgs(arrayOf(groupGid))
                .order(SUBGROUPS_ORDER)
                .executeAsList()

            val impl = GroupSummary.SubgroupsContainerImpl(summary)
            impl.subgroups = subgroups
            summary.bindSubgroupsContainer(impl)
        }
        return summary
    }

    companion object {
        private const val SUBGROUPS_SELECTION = "group_gid=?"
        private const val SUBGROUPS_ORDER = "name COLLATE NOCASE ASC"
    }
}
