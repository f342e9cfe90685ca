package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

/**
 * Returns a reactive [Flow] of the coaches corners that contain at least one of my groups.
 */
class ObserveCcCornersUseCase : FlowUseCase<List<CcCorner>> {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<CcCorner>> {
        // Corners with no groups of mine are dropped on every emission, so an empty list is
        // emitted when none of them qualify.
        return repository.observeCorners().map { it.filter { corner -> corner.myGroups.isNotEmpty() } }
    }
}
