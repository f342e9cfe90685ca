/*
 * Asks the server to refresh the upload link for an existing upload, identified by uploadId, and
 * parses the reply into a VideoUploadLink. The base command passes the token to buildActionRequest
 * and the response to handleActionResponse.
 */
package com.bellenor.feature.media.controller.commands

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.SessionWork
import com.bellenor.controller.business.commands.AuthorizationRequiredCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.feature.media.model.VideoUploadLink
import com.bellenor.utils.JsonUtils

class RefreshUploadLinkCommand(
    controller: SessionController,
    val uploadId: String
) : AuthorizationRequiredCommand<VideoUploadLink>(controller), SessionWork.Lightweight {

    /**
     * The body is an empty JSON object, so uploadId in the path is the only input.
     */
    override fun buildActionRequest(token: String): HttpRequest {
        return httpPost("RefreshUploadLink", "storage/video/upload/$uploadId/refresh")
            .header("X-Bellenor-Remote-Authorization-Token", token)
            .body(JsonObject())
            .build()
    }

    override fun handleActionResponse(response: HttpResponse): VideoUploadLink {
        return JsonUtils.gson().fromJson(response.json(), VideoUploadLink::class.java)
    }
}
