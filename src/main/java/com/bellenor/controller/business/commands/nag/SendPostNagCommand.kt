/*
 * Sends a nag for one post by posting the shared text-and-recipients body to that post's nag path,
 * with no extra query parameter and no follow-up after sending.
 */
package com.bellenor.controller.business.commands.nag

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

class SendPostNagCommand(controller: SessionController, private val mPostGid: String?, text: String?,
                         recipientGids: List<String>?) : SendNagCommand(controller, text ?: "", recipientGids) {

    override fun createRequest(body: JsonObject): HttpRequest.Builder {
        return httpPost("SendPostNag", "core/v1/posts/$mPostGid/nag").body(body)
    }
}
