/*
 * Fetches the current user's profile hash from the server and returns the androidUserHash string
 * from the JSON reply.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController

/**
 * This command retrieves the current user profile hash.
 */
class ProfileHashCommand(controller: SessionController) :
    CoroutineCommand<String>(controller) {

    override suspend fun execute(): String {
        val httpRequest = httpGet("GetProfileHash", "core/v1/profile/hash")
        val response = send(httpRequest)
        // If the field is missing, the lookup yields null and reading it as a string throws
        // instead of returning a value.
        return response.json().asJsonObject["androidUserHash"].asString
    }
}
