/*
 * Base for commands that send a nag message. execute builds a JSON body from the text and an
 * optional recipient list, and lets the subclass wrap it in its own request through createRequest.
 * It then sends the request and calls onSendSuccess, a hook that does nothing unless a subclass
 * overrides it.
 */
package com.bellenor.controller.business.commands.nag

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

abstract class SendNagCommand(controller: SessionController, private val mText: String, private val recipientGids: List<String>?) : CoroutineCommand<Unit>(controller) {

    protected abstract fun createRequest(body: JsonObject): HttpRequest.Builder

    private fun buildRequest(): HttpRequest {
        val body = JsonObject()
        body.addProperty("text", mText)
        // Recipients are only sent when some were chosen
        if (!recipientGids.isNullOrEmpty()) {
            val recipients = JsonArray()
            recipientGids.forEach { gid ->
                recipients.add(gid)
            }
            body.add("recipients", recipients)
        }
        return createRequest(body).build()
    }

    protected open fun onSendSuccess() = Unit

    override suspend fun execute() {
        send(buildRequest())
        // This line is reached only if send returns without throwing, so a subclass follow-up such
        // as the bellenor reminder change is skipped when sending fails.
        onSendSuccess()
    }
}
