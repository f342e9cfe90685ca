/*
 * Records acceptance of the terms of service by PUTting the fixed TOS_VERSION to the profile
 * endpoint, then saving the same number locally after a successful response.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils

class UpdateProfileTosVersionCommand(controller: SessionController) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = httpPut(TAG, "core/v1/profile")
                .body(JsonUtils.toJsonObject("tosVersion", TOS_VERSION))
                .build()
        val response = send(request)
        // A failed response leaves the stored version as it was and throws nothing here.
        if (response.isSuccessful) {
            ProfilePrivacyPreferences.updateTosVersion(TOS_VERSION)
        }
    }

    companion object {
        private const val TAG = "UpdateProfile"
        private const val TOS_VERSION = 3
    }

}
