/*
 * Requests a new video upload link for a file name. The POST to storage/video/upload carries the
 * token as a header and the name as a JSON field called filename, and Gson parses the reply into a
 * VideoUploadLink.
 */
package com.bellenor.feature.media.controller.commands

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.AuthorizationRequiredCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.feature.media.model.VideoUploadLink
import com.bellenor.utils.JsonUtils

class RequestVideoUploadLinkCommand(
    sessionController: SessionController,
    val filename: String
) : AuthorizationRequiredCommand<VideoUploadLink>(sessionController) {
    /**
     * Unlike the refresh and process commands, this one is not marked SessionWork.Lightweight.
     */
    override fun buildActionRequest(token: String): HttpRequest {
        return httpPost("RequestVideoUploadLink", "storage/video/upload")
            .header("X-Bellenor-Remote-Authorization-Token", token)
            .body(JsonUtils.toJsonObject("filename", filename))
            .build()
    }

    override fun handleActionResponse(response: HttpResponse): VideoUploadLink {
        return JsonUtils.gson().fromJson(response.json(), VideoUploadLink::class.java)
    }
}
