/*
 * Marks the contact point with the given type and address as primary through the profile
 * repository. It then asks SyncManager to run the sync named SyncProfileGroupCounts.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkContactPointAsPrimaryUseCase(
    private val type: ContactPointType,
    private val address: String,
) : ActionUseCase<Unit>() {

    /**
     * Koin resolves the repository lazily through SdkKoin on first access, so SdkKoin must be
     * started before execute runs.
     */
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        profileRepository.markContactPointAsPrimary(type, address)
        // This call runs only after the repository call returns. If that call throws, no sync is
        // triggered.
        SyncManager.trigger("SyncProfileGroupCounts")
    }
}
