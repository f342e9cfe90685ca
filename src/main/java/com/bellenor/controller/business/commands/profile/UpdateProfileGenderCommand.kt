/*
 * Sends the gender, in its simple string form, to the profile endpoint and stores it in local
 * privacy preferences only when the reply is successful.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.db.schema.type.Gender
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.utils.JsonUtils

/**
 * Update a profile's gender.
 */
class UpdateProfileGenderCommand(controller: SessionController,
        private val gender: Gender)
    : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = httpPut("UpdateProfile", "core/v1/profile")
                .body(JsonUtils.toJsonObject(
                        "gender", gender.toSimpleString()))
                .build()
        val response = send(request)
        if (!response.isSuccessful) {
            return
        }
        // The stored value is the requested gender, not one read from the response.
        ProfilePrivacyPreferences.updateGender(gender)
    }
}
