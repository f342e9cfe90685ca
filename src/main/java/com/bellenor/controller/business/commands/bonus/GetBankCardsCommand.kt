/*
 * Fetches the bonus sources from the server, syncs them into the local bonus source store, then
 * broadcasts a change event and returns the same list.
 */
package com.bellenor.controller.business.commands.bonus

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBonusSource
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.fundraising.bonus.BonusSourcesChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusSource

class GetBankCardsCommand(sessionController: SessionController) : CoroutineCommand<ArrayList<BonusSource>>(sessionController) {
    override suspend fun execute(): ArrayList<BonusSource> {
        val request = httpGet("GetBankCards", "core/v1/bonus/sources").build()
        val response = send(request)
        return handleResponse(response)
    }

    private fun handleResponse(r: HttpResponse): ArrayList<BonusSource> {
        // A null result from the parser becomes an empty list, so the sync, the event and the
        // return still happen with zero entries.
        val list = JsonBonusSource.toEntityArray(r.json()) ?: emptyList()
        DaoManager.bonusSourceDao.sync(null, null, list, null)
        // The event is sent only after the sync call returns, so any listener that reads the store
        // runs after the sync.
        dispatchEvent(BonusSourcesChangedEvent())

        return ArrayList(list)
    }
}
