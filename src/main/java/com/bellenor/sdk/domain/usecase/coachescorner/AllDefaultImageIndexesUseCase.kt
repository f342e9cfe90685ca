/*
 * Wraps the repository's stream of default image indexes, a map from string keys to integers, as a
 * use case invoked with no arguments.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observe all coaches corner default image indexes.
 */
public class AllDefaultImageIndexesUseCase internal constructor() : FlowUseCase<Map<String, Int>> {

    private val repository: CoachesCornerRepository by SdkKoin.inject()

    /**
     * Each call hands back the repository's flow directly, so when and what it emits is up to the
     * repository.
     */
    override operator fun invoke(): Flow<Map<String, Int>> =
        repository.observeAllDefaultImageIndexes()
}
