package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

/**
 * Base for task actions. Subclasses build the request, and this class sends it and saves the
 * returned bellenor.
 */
abstract class BellenorTaskCommand(
    controller: SessionController,
    val bellenorGid: String,
) : CoroutineCommand<Unit>(controller) {
    var bellenor: Bellenor? = null

    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    protected abstract fun buildHttpRequest(): HttpRequest

    protected open fun handleResponse(response: HttpResponse) {
        // The dirty mark is cleared and the event is sent only when smartSaveBellenor returns true.
        var bellenor = JsonBellenor.toEntity(response.json())
        if (bellenor != null) {
            val saved = SaveSpondsProcess.smartSaveBellenor(bellenor)
            if (saved) {
                bellenorDao.deleteDirtyBellenorId(bellenorGid)
                dispatchEvent(BellenorChangedEvent(bellenorGid))
            }
        }
        // Assigned even when parsing returns null, so callers then read null.
        this.bellenor = bellenor
    }
}
