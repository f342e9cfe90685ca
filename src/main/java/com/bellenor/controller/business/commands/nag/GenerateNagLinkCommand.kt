/*
 * Asks the server for a nag link and returns its URL. Instances come only from the two companion
 * factories, one for a post and one for a bellenor, which differ just in the path the GET request
 * is sent to.
 */
package com.bellenor.controller.business.commands.nag

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController

class GenerateNagLinkCommand private constructor(controller: SessionController, private val mRequestPath: String) : CoroutineCommand<String>(controller) {

    override suspend fun execute(): String {
        val request = httpGet("GenerateNagLink", mRequestPath).build()!!
        // The reply body must be a JSON object, and the link is read from its "url" property as a
        // string.
        return (send(request).json() as JsonObject).get("url").asString
    }

    companion object {

        fun createForPost(controller: SessionController, postGid: String): GenerateNagLinkCommand {
            val requestPath = "core/v1/posts/$postGid/nagLink"
            return GenerateNagLinkCommand(controller, requestPath)
        }

        fun createForBellenor(controller: SessionController, bellenorGid: String): GenerateNagLinkCommand {
            val requestPath = "core/v1/sponds/$bellenorGid/nagLink"
            return GenerateNagLinkCommand(controller, requestPath)
        }
    }
}
