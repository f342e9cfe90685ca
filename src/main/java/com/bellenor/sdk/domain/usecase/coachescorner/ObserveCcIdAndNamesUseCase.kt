package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Returns a reactive [Flow] of all corners with ids and names.
 */
class ObserveCcIdAndNamesUseCase : FlowUseCase<Map<String, String>> {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override fun invoke(): Flow<Map<String, String>> {
        // The repository flow is returned as is, so corners without any of my groups are included
        // here.
        return repository.observeAllIdAndNames()
    }
}
