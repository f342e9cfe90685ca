/*
 * Marks activity summaries as unsynced in session properties, then triggers the matching sync job.
 */
package com.bellenor.controller.business.commands.activity

import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.sync.SyncManager

class PullActivitySummariesCommand : CompatCoroutineCommand<Unit>() {

    override suspend fun execute() {
        // Reset comes first, so the flag already reads false when the sync starts.
        DaoManager.sessionPropertyDao.save("activity_summaries_synced", false)
        SyncManager.trigger("SyncActivitySummaries")
    }
}
