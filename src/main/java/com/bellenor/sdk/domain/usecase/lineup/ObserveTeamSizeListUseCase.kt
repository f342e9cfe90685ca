/*
 * Exposes the repository's stream of available team sizes as a flow use case, passing it through
 * unchanged.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observe the list of available team sizes.
 */
class ObserveTeamSizeListUseCase : FlowUseCase<List<Int>> {

    /**
     * Resolved lazily through SdkKoin on the first invoke.
     */
    private val repository by SdkKoin.inject<LineupRepository>()

    override fun invoke(): Flow<List<Int>> = repository.observeTeamSizeList()
}
