/*
 * Exposes the repository's stream of default image indexes for one corner; invoke returns that
 * Flow as is, so it emits whatever the repository's Flow emits.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class DefaultImageIndexUseCase(
    private val cornerId: String,
) : FlowUseCase<Int> {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<Int> = repository.observeDefaultImageIndex(cornerId)
}
