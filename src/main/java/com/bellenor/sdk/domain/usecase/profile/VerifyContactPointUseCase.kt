/*
 * Submits a verification code for a contact point, identified by type and address with an optional
 * token, to the profile repository, then triggers two named syncs.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class VerifyContactPointUseCase(
    private val type: ContactPointType,
    private val address: String,
    private val code: String,
    private val token: String? = null,
) : ActionUseCase<Unit>() {

    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    override suspend fun execute() {
        profileRepository.verifyContactPoint(type, address, code, token)
        // Runs only after verifyContactPoint returns without throwing, so a failed verification
        // triggers no sync.
        SyncManager.trigger("SyncProfileGroupCounts", "SyncContactPoints")
    }
}
