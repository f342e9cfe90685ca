package com.bellenor.controller.business.commands.account

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.entities.Profile

/**
 * Command that retrieves the current user's profile.
 *
 * This command:
 * - Retrieves the self profile from the backend API (GET /core/v1/profile)
 * - Parses the response into a Profile entity
 */
class RetrieveSelfProfileCommand(controller: SessionController) : CoroutineCommand<Profile?>(controller) {

    override val isOutbound = true

    /**
     * Builds the HTTP request.
     */
    private fun buildHttpRequest(): HttpRequest {
        return httpGet("GetSelfProfile", "core/v1/profile").build()
    }

    /**
     * Handles the HTTP response and parses the profile.
     *
     * @param response The HTTP response
     * @return The parsed Profile, or null if parsing failed
     */
    private fun handleResponse(response: HttpResponse): Profile? {
        val json = response.json()
        val profile = JsonProfile.toEntity(json)
        // Privacy is parsed from the same response JSON but is only attached when the profile
        // itself parsed, so a null result never carries privacy.
        if (profile != null) {
            // Parse and set privacy settings separately
            val privacy = JsonProfile.JsonPrivacy.parse(json)
            profile.privacy = privacy
        }
        return profile
    }

    /**
     * Executes the command:
     * 1. Builds and sends the HTTP request
     * 2. Handles the response
     * 3. Returns the parsed Profile
     *
     * @return The Profile, or null if the response couldn't be parsed
     */
    override suspend fun execute(): Profile? {
        val request = buildHttpRequest()
        val response = send(request)
        // A body that cannot be mapped to a Profile yields null rather than an exception, so
        // callers must handle the null case.
        return handleResponse(response)
    }
}
