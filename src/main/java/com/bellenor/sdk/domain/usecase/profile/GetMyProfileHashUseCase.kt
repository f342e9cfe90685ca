/*
 * Returns the profile hash straight from the profile repository, adding no caching or fallback of
 * its own.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class GetMyProfileHashUseCase : ActionUseCase<String?>() {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    /**
     * A null result from the repository is passed through unchanged.
     */
    override suspend fun execute(): String? = profileRepository.getMyProfileHash()
}
