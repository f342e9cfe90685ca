/*
 * Asks the server to build a match-result share image for one bellenor with one PUT, parsing the
 * JSON reply into a MatchResultImage; nothing is stored or dispatched.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.pojo.MatchResultImage
import com.bellenor.utils.JsonUtils

//: Triggers a share of match results of given bellenor.
class GenerateMatchResultImageCommand(
    controller: SessionController,
    private val bellenorGid: String,
    private val version: Int = 1
) : CoroutineCommand<MatchResultImage>(controller) {

    // --- Request construction ---

    override suspend fun execute(): MatchResultImage {
        // The version is written into the path's query string, so the default of 1 gives
        // .../shareMatchResults?version=1; no body is attached.
        val requestBuilder = httpPut(
            REQ_TYPE,
            "core/v1/sponds/" + this.bellenorGid + "/shareMatchResults?version=${this.version}"
        )
        val response = send(requestBuilder)
        return JsonUtils.gson().fromJson(response.json(), MatchResultImage::class.java)
    }

    companion object {
        private const val REQ_TYPE = "GenerateMatchResultImage"
    }
}
