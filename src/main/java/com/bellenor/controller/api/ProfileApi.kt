/*
 * Wraps profile and contact-point operations for callers. The sync methods only trigger named
 * background syncs. Each suspend method builds one command with the shared controller and passes
 * it to CoreApi's schedule; the methods with a return type hand back what schedule yields. Email
 * and phone operations reuse the same add, remove and set-primary commands and tell them apart by
 * ContactPoint.Type.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.profile.AddContactPointCommand
import com.bellenor.controller.business.commands.profile.RemoveContactPointCommand
import com.bellenor.controller.business.commands.profile.SetPrimaryContactPointCommand
import com.bellenor.controller.business.commands.profile.UpdateOptionalSettingsCommand
import com.bellenor.controller.business.commands.profile.UpdateProfileBirthDateCommand
import com.bellenor.controller.results.SmsAuth
import com.bellenor.model.entities.Profile
import com.bellenor.model.pojo.ContactPoint
import com.bellenor.model.pojo.ProfileOptionalSettings
import com.bellenor.sdk.domain.sync.SyncManager

public class ProfileApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) : CoreApi(controller, defaultErrorListener) {

    fun pullDirtyProfiles() {
        SyncManager.trigger("SyncDirtyProfiles")
    }

    /**
     * Like pullDirtyProfiles, this only requests the sync; the stored contact points change when it
     * has run.
     */
    fun retrieveContactPoints() {
        SyncManager.trigger("SyncContactPoints")
    }

    /**
     * The SmsAuth is whatever the scheduled command produces and may be null, so callers must
     * handle that case.
     */
    suspend fun addEmail(email: String): SmsAuth? =
        schedule(AddContactPointCommand(controller, email, ContactPoint.Type.EMAIL))

    suspend fun removeEmail(email: String) {
        schedule(RemoveContactPointCommand(controller, email, ContactPoint.Type.EMAIL))
    }

    /**
     * Same command as removeEmail, but with the PHONE type, so the value is matched as a phone
     * contact point.
     */
    suspend fun removePhoneNumber(phoneNumber: String) {
        schedule(RemoveContactPointCommand(controller, phoneNumber, ContactPoint.Type.PHONE))
    }

    suspend fun setPrimaryEmail(email: String) {
        schedule(SetPrimaryContactPointCommand(controller, email, ContactPoint.Type.EMAIL))
    }

    /**
     * Returns the Profile produced by the scheduled command for the given profileId.
     */
    suspend fun updateOptionalSettings(profileId: String, settings: ProfileOptionalSettings): Profile =
        schedule(UpdateOptionalSettingsCommand(controller, profileId, settings))

    /**
     * A null birthDate is passed to the command unchanged, unlike the activity gids, which become
     * empty strings.
     */
    suspend fun updateProfileBirthDate(birthDate: String?) {
        schedule(UpdateProfileBirthDateCommand(controller, birthDate))
    }
}

/** The app's one ProfileApi, on ServiceCore's controller; made on first use. */
val profileApi: ProfileApi by lazy { ProfileApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
