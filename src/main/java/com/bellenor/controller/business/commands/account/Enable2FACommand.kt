/*
 * Posts the phone number as a JSON object to the enable-2FA endpoint and returns the string read
 * from the response's "token" property; unlike the disable command, the result type is non-null.
 */
package com.bellenor.controller.business.commands.account

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.utils.JsonUtils

/**
 * Enable 2FA
 */
class Enable2FACommand(
    controller: SessionController,
    val phoneNumber: String
) : CoroutineCommand<String>(controller) {
    override suspend fun execute(): String {
        return JsonUtils.parseStringProperty(
            send(
                httpPost("Enable2FA", "core/v1/2fa/enable")
                    .body(
                        JsonUtils.toJsonObject("phoneNumber", phoneNumber)
                    ).build()
            ).json(),
            "token"
        )
    }
}
