/*
 * Reports a post to the server with a POST whose JSON body holds the reason and, when given, a
 * list of recipients.
 */
package com.bellenor.controller.business.commands.post

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

class ReportPostCommand(controller: SessionController, val postGid: String, val reason: String, val recipients: List<String>?)
    : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val requestBody = JsonObject()
        requestBody.addProperty("reason", reason)

        // A null or empty list leaves the recipients key out of the body entirely rather than
        // sending an empty array.
        if (recipients?.isNotEmpty() == true) {
            val array = JsonArray()
            for (recipient in recipients) {
                array.add(recipient)
            }

            requestBody.add("recipients", array)
        }

        return httpPost("AddContactPoint", "core/v1/posts/$postGid/report").body(requestBody).build()
    }


    override suspend fun execute() {
        send(buildHttpRequest())
    }
}
