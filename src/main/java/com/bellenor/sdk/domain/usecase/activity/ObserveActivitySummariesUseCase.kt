/*
 * Streams the list of activity summaries as a flow taken directly from ActivityRepository, with no
 * mapping or filtering.
 */
package com.bellenor.sdk.domain.usecase.activity

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveActivitySummariesUseCase : FlowUseCase<List<ActivitySummary>> {

    private val activityRepository: ActivityRepository by SdkKoin.inject()

    /**
     * Returns the repository flow unchanged; the caller decides when to collect it.
     */
    override operator fun invoke(): Flow<List<ActivitySummary>> {
        return activityRepository.observeActivitySummaries()
    }
}
