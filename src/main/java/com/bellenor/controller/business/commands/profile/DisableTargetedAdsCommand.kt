/*
 * Turns targeted ads on or off on the server through a profile PUT. The new value is saved locally
 * only when the response is successful. checkValidity decides first whether a request is needed at
 * all.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.persist.ProfilePrivacyPreferences

/**
 * This command enables or disables targeted ads.
 */
class DisableTargetedAdsCommand(
    controller: SessionController,
    private val mDisabled: Boolean
) : CoroutineCommand<Unit>(controller, "DisableTargetedAds") {

    override suspend fun execute() {
        if (!checkValidity()) {
            // No need to execute command.
            return
        }
        val httpRequest = buildRequest()
        val response = send(httpRequest)
        // An unsuccessful response leaves the local preference unchanged, so the next run compares
        // against the old value and retries.
        if (response.isSuccessful) {
            ProfilePrivacyPreferences.updateTargetedAdsDisabled(mDisabled)
        }
    }

    /**
     * Returns true only when the stored value differs from the requested one. For example, stored
     * false and requested true gives true, so the request is sent.
     */
    private fun checkValidity(): Boolean {
        return ProfilePrivacyPreferences.isTargetedAdsDisabled != mDisabled
    }

    private fun buildRequest(): HttpRequest {
        // JSON payload
        val payload = JsonObject()
        payload.addProperty("targetedAdsDisabled", mDisabled)

        // Finalize
        return httpPut("DisableTargetedAds", "core/v1/profile")
            .body(payload)
            .build()
    }
}
