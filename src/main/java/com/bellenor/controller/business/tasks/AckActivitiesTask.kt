/*
 * Finds the gids of activity summary rows that are read and still have ack status ACK_NOT_SENT,
 * then runs an AckActivityCommand for each gid in turn.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.business.commands.activity.AckActivityCommand
import com.bellenor.db.schema.generated.tables.ActivitySummariesTable
import com.bellenor.db.schema.type.AckStatus
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase

/**
 * It acks all [com.bellenor.db.schema.generated.tables.ActivitySummariesTable] rows that were read
 * but whose ack has not been sent yet.
 */
class AckActivitiesTask : CompatCoroutineTask() {
    private fun queryActivityGidsForAck(): Set<String> {
        // Only the gid column is selected, so index 0 in each row below is the gid.
        val query = CoreDatabase
            .from(ActivitySummariesTable)
            .select(ActivitySummariesTable.gid)
            .where(
                ActivitySummariesTable.read and
                    ActivitySummariesTable.ackStatus.eq(AckStatus.ACK_NOT_SENT)
            )
        val gids = ArrayList<String>()
        query.execute { rowSet ->
            for (row in rowSet) {
                val gid = row.getString(0)
                // Rows with a null gid are skipped rather than acked.
                if (gid != null) {
                    gids.add(gid)
                }
            }
        }
        // Converting to a set removes duplicate gids, so each gid gets a single command.
        return gids.toSet()
    }

    override suspend fun execute() {
        // Commands run one after another in the order of the set.
        queryActivityGidsForAck().forEach { activityGid ->
            val command = AckActivityCommand(activityGid)
            command.execute()
        }
    }
}
