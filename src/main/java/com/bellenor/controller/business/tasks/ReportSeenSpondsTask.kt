/*
 * Supplies BaseReportSeenTask with its seen-state hooks: it reads the gids of BellenorSeenTable
 * rows whose status is REPORTED_NOT_SYNC, posts them as a JSON array to core/v1/seen/sponds, and
 * sets the given rows to REPORTED_SYNCED.
 */
package com.bellenor.controller.business.tasks

import com.google.gson.JsonArray
import com.bellenor.db.schema.generated.tables.BellenorSeenBaseTable
import com.bellenor.db.schema.generated.tables.BellenorSeenTable
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase

class ReportSeenSpondsTask : BaseReportSeenTask() {

    override fun markAsReported(ids: Set<String>) {
        // Runs one UPDATE per id, so an empty set runs none, and an id with no row changes
        // nothing.
        ids.forEach { id ->
            CoreDatabase.update(BellenorSeenTable) {
                set(BellenorSeenTable.seenStatus, ReportStatus.REPORTED_SYNCED)
                where { BellenorSeenTable.gid.eq(id) }
            }
        }
    }

    override fun queryIdsToReport(): Set<String> {
        val ids = HashSet<String>()
        val seenTable: BellenorSeenBaseTable = BellenorSeenTable
        CoreDatabase.from(seenTable)
                .select(seenTable.gid)
                .where(seenTable.seenStatus.eq(ReportStatus.REPORTED_NOT_SYNC))
                .execute { rowSet ->
                    for (row in rowSet) {
                        // Rows with a null gid are skipped by continue, and the set drops any
                        // duplicates.
                        ids.add(row.getString(0) ?: continue)
                    }
                }
        return ids
    }

    override suspend fun report(ids: Set<String>) {
        val requestBuilder = httpPost("ReportSeenSponds", "core/v1/seen/sponds")
        val body = JsonArray()
        // Each id becomes a string element, so {a, b} gives ["a","b"].
        ids.forEach {
            body.add(it)
        }
        val request = requestBuilder.body(body)
        send(request)
    }
}
