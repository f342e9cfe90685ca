/*
 * Removes bonus sources by gid on the server, then deletes the same gids locally and announces the
 * change with a single event.
 */
package com.bellenor.controller.business.commands.bonus

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.fundraising.bonus.BonusSourceDeletedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.utils.asJsonArray

@StabilityInferred(parameters = 0)
class DeleteBonusSourceCommand(controller: SessionController, private vararg val gids: String) :
    CoroutineCommand<Unit>(
        controller
    ) {

    /**
     * Deletes each gid in turn and dispatches one BonusSourceDeletedEvent only if at least one
     * delete reported a removed row; with gids "a" and "b" giving counts 0 and 2, one event fires.
     * No gids means no deletes and no event.
     */
    private fun deleteSource() {
        val updateCount: ArrayList<Int> = ArrayList<Int>()
        for (gid: String in gids) {
            updateCount.add(DaoManager.bonusSourceDao.delete(gid))
        }
        if (updateCount.isEmpty()) {
            return
        }
        for (count: Int in updateCount) {
            if (count > 0) {
                dispatchEvent(BonusSourceDeletedEvent())
                break
            }
        }
    }

    override suspend fun execute() {
        try {
            send(
                httpPost("DeleteMultipleBonusSource", "core/v1/bonus/sources/remove").body(
                    gids.asList().asJsonArray()
                ).build()
            )
            deleteSource()
        } catch (e: BellenorException) {
            // already gone on the server: remove locally as well
            if (e.getBellenorError().code == 404) {
                deleteSource()
            }
        }
    }
}
