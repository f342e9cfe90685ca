/*
 * Turns the repository's guardian-status stream into a use case that needs no arguments.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing the guardian status.
 */
class ObserveIsGuardianUseCase : FlowUseCase<Boolean> {
    /**
     * Lazily resolved from SdkKoin when invoke first reads it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke() = groupRepository.observeIsGuardian()
}
