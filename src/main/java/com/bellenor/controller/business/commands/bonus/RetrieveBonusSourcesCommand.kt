/*
 * Downloads the list of bonus sources, syncs the local DAO with it and then dispatches a
 * BonusSourcesChangedEvent.
 */
package com.bellenor.controller.business.commands.bonus

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBonusSource
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.fundraising.bonus.BonusSourcesChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BonusSource
import com.bellenor.utils.Logger

class RetrieveBonusSourcesCommand(controller: SessionController) : CoroutineCommand<List<BonusSource>>(controller) {
    public override suspend fun execute(): List<BonusSource> {
        val json = (send(httpGet("GetBonusSources", "core/v1/bonus/sources")) as HttpResponse).json()
        val entityArray = JsonBonusSource.toEntityArray(json)
        // A null conversion becomes an empty list, so the sync and the event still run with zero
        // sources.
        val list: List<BonusSource> = entityArray ?: emptyList()
        Logger.default.logi(list.size.toString() + " bonus sources retrieved")
        DaoManager.bonusSourceDao.sync(null, null, list, null, 0)
        // Dispatched after the sync, so listeners that read the DAO find the updated sources.
        dispatchEvent(BonusSourcesChangedEvent())
        return list
    }
}
