/*
 * Finds bellenor rows in one group that link to memberships or subgroups no longer in the
 * database, deletes them, and posts a SpondsChangedEvent if any delete removed rows. reconcile is
 * the entry point. It checks through groupRepository that the group exists and is visible, then
 * reconcileSponds runs three passes in turn: subgroups, responses, behalf-ofs. Each pass runs
 * inside its own CoreDatabase.transaction block. It first gathers gids with a left join filtered
 * on the joined gid being null, deletes by those gids once the query is read, and returns a count.
 * invalidate only marks the group's bellenors out of sync through DaoManager, and clear and
 * initialize only log.
 */
package com.bellenor.sdk.data

import com.bellenor.controller.events.sponds.SpondsChangedEvent
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.db.schema.generated.tables.BellenorBehalfOfsTable
import com.bellenor.db.schema.generated.tables.BellenorResponsesTable
import com.bellenor.db.schema.generated.tables.BellenorSubgroupsTable
import com.bellenor.db.schema.generated.tables.SpondsTable
import com.bellenor.db.schema.generated.tables.SubgroupsTable
import com.bellenor.db.schema.type.ResponderType
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.groupBy
import com.bellenor.ktsql.dsl.innerJoin
import com.bellenor.ktsql.dsl.isNull
import com.bellenor.ktsql.dsl.leftJoin
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.service.GroupDataConsistencyService
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

/**
 * Removes bellenor rows in a group that point at memberships or subgroups no longer in the database,
 * and notifies listeners when any were removed.
 */
class GroupDataConsistencyServiceImpl(
    private val groupRepository: GroupRepository,
) : GroupDataConsistencyService.LegacySupport {

    private val logger: Logger = com.bellenor.sdk.util.Logger("GroupDataConsistency")

    /**
     * The result counts gids whose delete removed at least one row, not rows. A gid matching three
     * behalf-of rows adds 1.
     */
    private fun reconcileBellenorBehalfOfs(groupId: String): Int {
        var deletedCount = 0
        CoreDatabase.transaction {
            val pendingDeleteGids = ArrayList<String>()
            // The inner join to SpondsTable keeps only bellenors whose groupGid is groupId. The
            // membership test sits in the left join's ON clause, so rows of other responder types
            // never match a membership. The WHERE clause then keeps only MEMBERSHIP responders
            // whose membership row is missing.
            CoreDatabase.from(BellenorBehalfOfsTable)
                .innerJoin(SpondsTable, BellenorBehalfOfsTable.bellenorGid eq SpondsTable.gid)
                .leftJoin(
                    MembershipsTable,
                    (BellenorBehalfOfsTable.responderType eq ResponderType.MEMBERSHIP) and
                        (BellenorBehalfOfsTable.responderGid eq MembershipsTable.gid)
                )
                .select(BellenorBehalfOfsTable.responderGid)
                .where(
                    (SpondsTable.groupGid eq groupId) and
                        (BellenorBehalfOfsTable.responderType eq ResponderType.MEMBERSHIP) and
                        MembershipsTable.gid.isNull()
                )
                .execute { rowSet ->
                    for (row in rowSet) {
                        // A null responderGid is skipped. A responder missing from two bellenors
                        // is added twice; the second delete removes 0 rows and is not counted.
                        row.getString(0)?.let { pendingDeleteGids.add(it) }
                    }
                }
            // Deletes run after the query has been read in full. The delete matches the gid in
            // every bellenor, not only this group's.
            pendingDeleteGids.forEach { gid ->
                val deleted = CoreDatabase.delete(BellenorBehalfOfsTable) {
                    (BellenorBehalfOfsTable.responderType eq ResponderType.MEMBERSHIP) and
                        (BellenorBehalfOfsTable.responderGid eq gid)
                }
                if (deleted > 0) {
                    logger.info { "Removed bellenor behalf with deleted membership gid: $gid" }
                    deletedCount++
                }
            }
        }
        return deletedCount
    }

    /**
     * Works like reconcileBellenorBehalfOfs but on the responses table, and its count feeds the
     * same total in reconcileSponds.
     */
    private fun reconcileBellenorResponses(groupId: String): Int {
        var deletedCount = 0
        CoreDatabase.transaction {
            val pendingDeleteGids = ArrayList<String>()
            CoreDatabase.from(BellenorResponsesTable)
                .innerJoin(SpondsTable, BellenorResponsesTable.bellenorGid eq SpondsTable.gid)
                .leftJoin(
                    MembershipsTable,
                    (BellenorResponsesTable.responderType eq ResponderType.MEMBERSHIP) and
                        (BellenorResponsesTable.responderGid eq MembershipsTable.gid)
                )
                .select(BellenorResponsesTable.responderGid)
                .where(
                    (SpondsTable.groupGid eq groupId) and
                        (BellenorResponsesTable.responderType eq ResponderType.MEMBERSHIP) and
                        MembershipsTable.gid.isNull()
                )
                .execute { rowSet ->
                    for (row in rowSet) {
                        row.getString(0)?.let { pendingDeleteGids.add(it) }
                    }
                }
            // A repeated gid is deleted by its first pass, so later passes delete 0 rows and do
            // not add to deletedCount.
            pendingDeleteGids.forEach { gid ->
                val deleted = CoreDatabase.delete(BellenorResponsesTable) {
                    (BellenorResponsesTable.responderType eq ResponderType.MEMBERSHIP) and
                        (BellenorResponsesTable.responderGid eq gid)
                }
                if (deleted > 0) {
                    logger.info { "Removed bellenor response with deleted membership gid: $gid" }
                    deletedCount++
                }
            }
        }
        return deletedCount
    }

    /**
     * The result adds the number of deleted sponds to the number of missing subgroup gids whose
     * link rows were removed.
     */
    private fun reconcileBellenorSubgroups(groupId: String): Int {
        var deletedCount = 0
        CoreDatabase.transaction {
            // Sets, so a bellenor or subgroup seen in several stale links is handled once.
            val bellenorGids = HashSet<String>()
            val subgroupGids = HashSet<String>()
            // Bellenor links that point to subgroups which no longer exist
            CoreDatabase.from(BellenorSubgroupsTable)
                .innerJoin(SpondsTable, BellenorSubgroupsTable.bellenorGid eq SpondsTable.gid)
                .leftJoin(SubgroupsTable, BellenorSubgroupsTable.subgroupGid eq SubgroupsTable.gid)
                .select(BellenorSubgroupsTable.bellenorGid, BellenorSubgroupsTable.subgroupGid)
                .where((SpondsTable.groupGid eq groupId) and SubgroupsTable.gid.isNull())
                .execute { rowSet ->
                    for (row in rowSet) {
                        // Both sets are filled from the same stale link row: its bellenor and its
                        // missing subgroup.
                        row.getString(0)?.let { bellenorGids.add(it) }
                        row.getString(1)?.let { subgroupGids.add(it) }
                    }
                }
            // If no stale link was found, neither query nor delete runs and the pass returns 0.
            if (bellenorGids.isNotEmpty()) {
                // Sponds still linked to an existing subgroup are kept; only their stale links are removed
                val multiSubgroupsBellenorGids = HashSet<String>()
                // This count joins existing subgroups, so it excludes the stale links. A
                // bellenor with one stale and one live link counts 1 and is kept.
                CoreDatabase.from(BellenorSubgroupsTable)
                    .innerJoin(SpondsTable, BellenorSubgroupsTable.bellenorGid eq SpondsTable.gid)
                    .innerJoin(SubgroupsTable, BellenorSubgroupsTable.subgroupGid eq SubgroupsTable.gid)
                    .select(BellenorSubgroupsTable.bellenorGid, count())
                    .where(SpondsTable.groupGid eq groupId)
                    .groupBy(BellenorSubgroupsTable.bellenorGid)
                    .execute { rowSet ->
                        for (row in rowSet) {
                            val gid = row.getString(0)
                            // Reads the count() column, which is the number of links from this
                            // bellenor to subgroups that still exist.
                            val count = row.getInt(1)
                            // A bellenor with no live link is absent here and is deleted
                            // with its row.
                            if (gid != null && count > 0) {
                                multiSubgroupsBellenorGids.add(gid)
                            }
                        }
                    }
                // Example: bellenor A links to S1 (missing) and S2 (present), and B links only to
                // S1. A appears in the live set and is kept. B does not appear, so its SpondsTable
                // row is deleted.
                bellenorGids.forEach { gid ->
                    if (!multiSubgroupsBellenorGids.contains(gid)) {
                        // This deletes the spond row itself, not just its link. Later passes
                        // inner-join SpondsTable, so they no longer see responses or behalf-ofs of
                        // a spond removed here.
                        val deleted = CoreDatabase.delete(SpondsTable) {
                            SpondsTable.gid eq gid
                        }
                        if (deleted > 0) {
                            logger.info { "Removed subgroup bellenor with bellenor gid: $gid" }
                            deletedCount++
                        }
                    }
                }
                // Runs after the spond deletes. It removes every link row to the missing subgroup,
                // whichever bellenor holds it, including those kept above.
                subgroupGids.forEach { gid ->
                    val deleted = CoreDatabase.delete(BellenorSubgroupsTable) {
                        BellenorSubgroupsTable.subgroupGid eq gid
                    }
                    if (deleted > 0) {
                        logger.info { "Removed bellenor subgroup with deleted subgroup gid: $gid" }
                        deletedCount++
                    }
                }
            }
        }
        return deletedCount
    }

    /**
     * Subgroups run first, so sponds removed there are excluded from the response and behalf-of
     * queries. Each pass runs in its own transaction block.
     */
    private fun reconcileSponds(groupId: String) {
        val totalDelected = reconcileBellenorSubgroups(groupId) +
                reconcileBellenorResponses(groupId) +
                reconcileBellenorBehalfOfs(groupId)
        // Only one event is sent, whatever the total. A total of 0 sends none.
        if (totalDelected > 0) {
            EventBus.send(SpondsChangedEvent())
        }
    }

    /**
     * Only logs; no data is touched.
     */
    override suspend fun clear(groupId: String) {
        logger.info { "Clear data for group: $groupId" }
    }

    /**
     * Only logs; no data is touched.
     */
    override suspend fun initialize(groupId: String) {
        logger.info { "Initialize data for group: $groupId" }
    }

    override suspend fun invalidate(groupId: String) {
        logger.info { "Invalidate data for group: $groupId" }
        // Flags the group's bellenors as out of sync without deleting anything.
        DaoManager.bellenorDao.markAsOutOfSyncByGroup(groupId)
    }

    override suspend fun reconcile(groupId: String) {
        logger.info { "Reconcile data for group: $groupId" }
        val group = groupRepository.queryGroup(groupId)
        // Comparing with true treats a null group the same as a hidden one, so a missing group is
        // skipped without error.
        if (group?.isVisible == true) {
            reconcileSponds(groupId)
        } else {
            logger.warn { "Group $groupId is not visible or does not exist, skip reconciling" }
        }
    }
}
