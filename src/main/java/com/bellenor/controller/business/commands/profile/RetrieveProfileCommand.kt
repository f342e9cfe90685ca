/*
 * Fetches one profile from the server and stores it locally, returning the parsed Profile entity.
 * execute picks the own-profile endpoint or the per-gid endpoint, keeps the raw response text in
 * rawData and hands the response to handleResponse. handleResponse saves the own profile's privacy
 * through ProfilePrivacyPreferences, while any other profile goes to profileDao with a
 * ProfileChangedEvent. The profile's dirty mark is cleared after a successful parse, and also when
 * the request fails with code 404 or 403.
 */
package com.bellenor.controller.business.commands.profile

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.profiles.ProfileChangedEvent
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Profile
import com.bellenor.model.persist.ProfilePrivacyPreferences

class RetrieveProfileCommand(
    controller: SessionController,
    private val profileGid: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<Profile>(controller) {

    /* Raw text of the last received profile response. */
    @Volatile
    var rawData: String? = null

    /**
     * A null result from JsonProfile.toEntity throws BellenorException code 8 before the callback
     * or any storage step runs, so an unparsable body leaves the dirty mark in place;
     * callBeforeSave always runs before the first write.
     */
    private suspend fun handleResponse(response: HttpResponse, isSelf: Boolean): Profile {
        val profile = JsonProfile.toEntity(response.json())
            ?: throw BellenorException(8, "invalid json")
        callBeforeSave?.invoke()
        DaoManager.profileDao.clearDirtyMark(profileGid)
        // The own profile is not written to profileDao and raises no event; its privacy block is
        // parsed from the same JSON and kept only in preferences.
        if (isSelf) {
            profile.privacy = JsonProfile.JsonPrivacy.parse(response.json())
            ProfilePrivacyPreferences.save(profile)
        } else {
            DaoManager.profileDao.save(profile)
            dispatchEvent(ProfileChangedEvent(profile.gid))
        }
        return profile
    }

    override suspend fun execute(): Profile {
        val isSelf = Self.check(profileGid)
        val req = if (isSelf) {
            httpGet("GetSelfProfile", "core/v1/profile")
        } else {
            httpGet("GetProfile", "core/v1/profile/$profileGid")
        }
        try {
            val response = send(req)
            // Assigned before parsing, so rawData holds the body even when handleResponse then
            // throws.
            rawData = response.text()
            return handleResponse(response, isSelf)
        } catch (ex: Throwable) {
            val error = BellenorError.from(ex)
            // Other error codes leave the dirty mark set; the original exception is rethrown in
            // every case.
            if (error.code == 404 || error.code == 403) {
                DaoManager.profileDao.clearDirtyMark(profileGid)
            }
            throw ex
        }
    }
}
