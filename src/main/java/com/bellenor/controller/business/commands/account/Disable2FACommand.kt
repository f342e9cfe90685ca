/*
 * Sends an empty JSON body to the disable-2FA endpoint and returns the string read from the
 * "token" property of the JSON response, typed as nullable.
 */
package com.bellenor.controller.business.commands.account

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.utils.JsonUtils

/**
 * Disable 2FA
 */
class Disable2FACommand(
    controller: SessionController
) : CoroutineCommand<String?>(controller) {
    override suspend fun execute(): String? {
        return JsonUtils.parseStringProperty(
            send(httpPost("Disable2FA", "core/v1/2fa/disable")
                .body(JsonObject())
                .build()).json(),
            "token"
        )
    }
}
