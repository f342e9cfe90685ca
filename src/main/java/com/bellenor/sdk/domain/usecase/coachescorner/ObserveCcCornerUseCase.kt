/*
 * Returns the repository's Flow for the corner with the given id without changing it; the element
 * type allows null, so collectors must handle null emissions.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveCcCornerUseCase(
    private val cornerId: String,
) : FlowUseCase<CcCorner?> {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<CcCorner?> = repository.observeCorner(cornerId)
}
