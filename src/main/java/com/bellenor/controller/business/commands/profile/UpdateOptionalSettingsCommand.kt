/*
 * Sends optional profile settings to the server in a PUT and returns the profile built from the
 * reply. The settings are serialized with the shared Gson instance under an optionalSettings key,
 * and the same response JSON is read twice: once as the profile and once for its privacy block.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.model.entities.Profile
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.model.pojo.ProfileOptionalSettings
import com.bellenor.utils.JsonUtils

/**
 * Update optional settings.
 */
class UpdateOptionalSettingsCommand(
    controller: SessionController,
    private val profileId: String,
    private val setting: ProfileOptionalSettings
) : CoroutineCommand<Profile>(controller) {

    override suspend fun execute(): Profile {
        val body = JsonObject().apply {
            add("optionalSettings", JsonUtils.gson().toJsonTree(setting))
        }
        val builder = httpPut("UpdateOptionalSettings", "core/v1/profile/$profileId").body(body)
        val response = send(builder)
        val profile = JsonProfile.toEntity(response.json())
        // The privacy block is optional in the reply; only when it parses is it attached to the
        // returned profile and saved to local preferences.
        JsonProfile.JsonPrivacy.parse(response.json())?.let {
            profile.privacy = it
            ProfilePrivacyPreferences.save(profile)
        }
        return profile!!
    }
}
