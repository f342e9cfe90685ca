/*
 * Sends a PUT holding only the dateOfBirth field and copies the date the server echoes back into
 * local privacy preferences.
 */
package com.bellenor.controller.business.commands.profile

import android.text.TextUtils

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils

/**
 * Update a profile's date of birth.
 */
class UpdateProfileBirthDateCommand(controller: SessionController,
        private val mDateOfBirth: String?)
    : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val builder = httpPut("UpdateProfile", "core/v1/profile")
        builder.body(JsonUtils.toJsonObject(
                "dateOfBirth", mDateOfBirth))
        val response = send(builder)
        // The stored value comes from the reply, not the argument; a missing or empty dateOfBirth
        // in the response leaves local preferences unchanged.
        val dateOfBirth = JsonUtils.parseStringProperty(response.json(),
                "dateOfBirth")
        if (TextUtils.isEmpty(dateOfBirth)) {
            return
        }
        ProfilePrivacyPreferences.updateDateOfBirth(dateOfBirth)
    }
}
