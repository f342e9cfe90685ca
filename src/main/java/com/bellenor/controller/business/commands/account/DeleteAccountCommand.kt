package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

class DeleteAccountCommand(
    controller: SessionController,
    private val profileGid: String, private val password: String
) : CoroutineCommand<Unit>(controller) {
    private fun buildHttpRequest(): HttpRequest {
        // The profile gid goes into the path as given, and the password goes in the JSON body.
        return httpPost("DeleteAccount", "core/v1/profile/" + profileGid + "/delete")
            .body(JsonObject().apply {
                addProperty("password", password)
            }).build()
    }

    override suspend fun execute() {
        // Session data goes with the SDK's session once the account is gone; this version keeps no
        // cookies of its own to clear.
        send(buildHttpRequest())
    }
}
