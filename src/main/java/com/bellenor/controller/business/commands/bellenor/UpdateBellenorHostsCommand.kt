/*
 * Sends the host set in one POST to the bellenor's endpoint, then parses and saves the bellenor
 * from the response. A change event is dispatched only after both steps succeed, and unlike the
 * task commands a parse or save failure raises an error.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.utils.JsonUtils

/**
 * Posts the given profile gids as the bellenor's owners list.
 */
open class UpdateBellenorHostsCommand(
    controller: SessionController,
    private val mBellenorGid: String,
    private val mHostProfileGids: Set<String>,
) : CoroutineCommand<Unit>(controller) {

    private fun buildRequest(): HttpRequest {
        var obj = JsonObject()
        val array = JsonArray()
        // Each gid is added through JsonUtils.toJsonObject under the key id, in the set's
        // iteration order; an empty set still posts an empty owners array.
        for (hostProfileGid in mHostProfileGids) {
            array.add(JsonUtils.toJsonObject("id", hostProfileGid))
        }
        obj.add("owners", array)
        val request = httpPost("UpdateBellenorHosts", "core/v1/sponds/$mBellenorGid")
            .body(obj).build()
        return request
    }

    override suspend fun execute() {
        val request = buildRequest()
        val response = send(request)

        val bellenor = JsonBellenor.toEntity(response.json())
        // A parse failure and a false save both throw with code 8, so no event is dispatched in
        // either case.
        if (bellenor == null
            || !SaveSpondsProcess.smartSaveBellenor(response.json())
        ) {
            throw BellenorException(8, "Failed to update bellenor hosts")
        }

        // Uses the gid from the response rather than mBellenorGid.
        dispatchEvent(BellenorChangedEvent(bellenor.gid))
    }
}
