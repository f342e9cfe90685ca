package com.bellenor.feature.match

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.entities.Bellenor
import com.bellenor.utils.JsonUtils

class UpdateMatchScoreCommand(
    controller: SessionController,
    private val bellenorId: String,
    private val match: MatchScoreRequest,
) : CoroutineCommand<Bellenor>(controller) {

    override suspend fun execute(): Bellenor {
        val requestBuilder = httpPost("UpdateMatchScore", "core/v1/sponds/$bellenorId/matchUpdate")
            .body(JsonUtils.gson().toJsonTree(match))
        val response = send(requestBuilder)
        // Throws if the response cannot be turned into a Bellenor.
        val bellenor = JsonBellenor.toEntity(response.json())!!
        // The change event fires only when the save reports true, but the bellenor is returned either
        // way.
        if (SaveSpondsProcess.smartSaveBellenor(response.json())) {
            dispatchEvent(BellenorChangedEvent(bellenor.gid))
        }
        return bellenor
    }
}
