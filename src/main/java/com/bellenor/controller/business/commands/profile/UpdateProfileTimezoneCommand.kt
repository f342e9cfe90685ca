/*
 * Sends a new timezone to the profile endpoint with an HTTP PUT and, once the server accepts it,
 * saves the resulting timezone in the local privacy preferences. A null or empty value is
 * rejected, and a value equal to the current one sends no request.
 */
package com.bellenor.controller.business.commands.profile

import android.text.TextUtils
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.Self
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils

class UpdateProfileTimezoneCommand(controller: SessionController, private val mTimezone: String?) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        if (TextUtils.isEmpty(mTimezone)) {
            throw BellenorException(12, "invalid timezone")
        }

        if (TextUtils.equals(mTimezone, Self.timeZoneId)) {
            return
        }

        val request = httpPut(TAG, "core/v1/profile")
                .body(JsonUtils.toJsonObject("timezone", mTimezone))
                .build()
        val response = send(request)
        if (response.isSuccessful) {
            // The server's echoed timezone wins; if the response has no timezone property, the
            // requested value is stored instead.
            val timezone = JsonUtils.parseStringProperty(response.json(), "timezone") ?: mTimezone
            ProfilePrivacyPreferences.updateTimezone(timezone)
        }
    }

    companion object {
        private const val TAG = "UpdateProfile"
    }

}
