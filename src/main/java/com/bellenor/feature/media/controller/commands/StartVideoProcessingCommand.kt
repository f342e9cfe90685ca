/*
 * Tells the server to start processing an upload by POSTing an empty JSON object to that upload's
 * process path, with the token in a header.
 */
package com.bellenor.feature.media.controller.commands

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.SessionWork
import com.bellenor.controller.business.commands.AuthorizationRequiredCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse

class StartVideoProcessingCommand(
    controller: SessionController,
    val uploadId: String
) : AuthorizationRequiredCommand<Void>(controller), SessionWork.Lightweight {

    override fun buildActionRequest(token: String): HttpRequest {
        return httpPost("StartVideoProcessing", "storage/video/upload/$uploadId/process")
            .header("X-Bellenor-Remote-Authorization-Token", token)
            .body(JsonObject())
            .build()
    }

    /**
     * Success carries no payload, so the response body is ignored and null is returned as the Void
     * result.
     */
    override fun handleActionResponse(response: HttpResponse): Void? = null
}
