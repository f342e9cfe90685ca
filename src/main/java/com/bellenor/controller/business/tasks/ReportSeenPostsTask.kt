/*
 * Sends the ids of posts whose seen status is REPORTED_NOT_SYNC to the server in one request, then
 * sets each to REPORTED_SYNCED. It supplies the query, report and mark steps of
 * BaseReportSeenTask.
 */
package com.bellenor.controller.business.tasks

import com.google.gson.JsonArray
import com.bellenor.db.schema.generated.tables.PostSeenTable
import com.bellenor.db.schema.type.ReportStatus
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase

class ReportSeenPostsTask : BaseReportSeenTask() {

    /**
     * Each id gets its own update.
     */
    override fun markAsReported(ids: Set<String>) {
        for (id in ids) {
            CoreDatabase.update(PostSeenTable) {
                set(PostSeenTable.seenStatus, ReportStatus.REPORTED_SYNCED)
                where { PostSeenTable.gid eq id }
            }
        }
    }

    override fun queryIdsToReport(): Set<String> {
        val ids = HashSet<String>()
        CoreDatabase
            .from(PostSeenTable)
            .select(PostSeenTable.gid)
            .where(PostSeenTable.seenStatus eq ReportStatus.REPORTED_NOT_SYNC)
            .execute(SeenPostIdCollector(ids))
        return ids
    }

    /**
     * Request errors are not caught here and leave this method.
     */
    override suspend fun report(ids: Set<String>) {
        send(
            httpPost("ReportSeenPosts", "core/v1/seen/posts")
                .body(JsonArray().apply {
                    for (id in ids) {
                        add(id)
                    }
                })
        )
    }
}
