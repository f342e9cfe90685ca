/*
 * Forwards the profile id given at construction to the ad repository's new-user record call when
 * this use case executes.
 */
package com.bellenor.usecase.ad

import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordNewUserCreatedUseCase(
    private val profileId: String
) : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily, on first access.
     */
    private val repository: AdRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.recordNewUserCreated(profileId)
    }
}
