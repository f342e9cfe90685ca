/*
 * Subscribes an email address by POSTing a JSON body with a single email field to the subscribe
 * endpoint.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.utils.JsonUtils

class RegisterEmailForGroupCreationDisabledCommand(controller: SessionController, private val mEmail: String) :
    CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val builder = httpPost("RegisterEmailForGroupCreationDisabled", "core/v1/subscribe/2")
        val body = JsonUtils.toJsonObject("email", mEmail)
        return builder.body(body).build()
    }

    /**
     * The reply from send is discarded, so execute yields Unit and changes no local data.
     */
    override suspend fun execute() {
        val request = buildHttpRequest()
        send(request)
    }
}
