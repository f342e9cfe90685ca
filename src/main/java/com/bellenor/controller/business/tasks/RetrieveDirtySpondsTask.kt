/*
 * Retrieves dirty BELLENOR entities in batches of up to 10 gids through RetrieveBulkSpondsCommand,
 * and queries again after each batch until none remain.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.commands.bellenor.RetrieveBulkSpondsCommand
import com.bellenor.db.schema.type.DirtyEntityType
import com.bellenor.sdk.util.Logger

class RetrieveDirtySpondsTask : RetrieveDirtyEntitiesTask(dirtyEntityType = DirtyEntityType.BELLENOR) {

    override suspend fun execute() {
        var previousIds = setOf<String>()
        while (true) {
            val ids = queryDirtyGids(10)
            if (ids.isEmpty()) {
                return
            }
            ids.size
            // The same batch again means the previous retrieve did not clear the dirty marks
            if (ids == previousIds) {
                Logger.error("RetrieveDirtySpondsTask", "infinity loop detected")
                return
            }
            val work = RetrieveBulkSpondsCommand(ids)
            // If the marks stay in place, the next query returns the same set and the check above
            // stops the loop. Exceptions propagate out of execute.
            work.execute()
            previousIds = ids
        }
    }
}
