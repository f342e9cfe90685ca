/*
 * Fetches the child events of one bellenor and stores them through SaveSpondsProcess. execute
 * sends the request, runs the optional callBeforeSave hook, then saves the response. During the
 * save, a new SyncMissingProfilesUseCase is passed along. That use case is invoked, and change
 * events are dispatched, only when the save yields at least one bellenor.
 */
package com.bellenor.controller.business.commands.bellenor

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.SpondsChangedEvent
import com.bellenor.model.entities.Entities
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase

@StabilityInferred(parameters = 0)
class RetrieveARChildEventsCommand(
    controller: SessionController,
    private val bellenorGid: String,
    private val includeComments: Boolean,
    private val addProfileInfo: Boolean,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<ArrayList<Bellenor>?>(controller) {

    override suspend fun execute(): ArrayList<Bellenor>? {
        val request = httpGet("GetARChildEvents", "core/v1/sponds/$bellenorGid/children")
            .param("includeComments", includeComments)
            .param("addProfileInfo", addProfileInfo)

        val response: HttpResponse = send(request)
        // The hook runs after the network round trip but before the response is saved, so it still
        // sees the local data as it was before this fetch.
        if (callBeforeSave != null) {
            callBeforeSave.invoke()
        }

        // One instance is handed to the save step and invoked later, so whatever the save
        // registers on it is synced in a single call.
        val syncMissingProfilesUseCase = SyncMissingProfilesUseCase()
        val sponds = SaveSpondsProcess.saveSpondsResponse(syncMissingProfilesUseCase, response, null, true, null)
        // A null or empty result is returned as is, which skips both the profile sync and any
        // event dispatch.
        if (sponds.isNullOrEmpty()) {
            return sponds
        }

        syncMissingProfilesUseCase.invoke()

        // One bellenor dispatches a single-bellenor event; two or more dispatch one SpondsChangedEvent
        // carrying every gid.
        if (1 == sponds.size) {
            EventDispatcher.dispatchEvent(BellenorChangedEvent(sponds.first().gid))
        } else {
            EventDispatcher.dispatchEvent(SpondsChangedEvent(Entities.getGids(sponds)))
        }

        return sponds
    }
}
