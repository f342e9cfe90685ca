/*
 * Records one impression for an advert by posting an empty JSON object to
 * core/v1/ads/{id}/impressions. The ad id travels only in the path.
 */
package com.bellenor.controller.business.commands.utility

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

class SendAdImpressionsCommand(controller: SessionController, private val mAdId: String) :
    CoroutineCommand<Unit>(controller) {

    private fun buildRequest(): HttpRequest {
        return httpPost("SendAdImpressions", "core/v1/ads/$mAdId/impressions")
            .body(JsonObject())
            .build()
    }

    /**
     * execute is widened to public here, so code outside the command hierarchy can call it
     * directly.
     */
    public override suspend fun execute() {
        val request = buildRequest()
        send(request)
    }

}
