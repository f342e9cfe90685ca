/*
 * Refreshes the profile group counts through the profile repository. The result type is non-null,
 * so a call either returns counts or throws.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshProfileGroupCountsUseCase : ActionUseCase<ProfileGroupCounts>() {

    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    override suspend fun execute(): ProfileGroupCounts {
        return profileRepository.refreshProfileGroupCounts()
    }
}
