/*
 * Exposes, as a Flow, whether the lineup swipe tips have been shown. Each invoke returns the
 * repository's flow unchanged, with no mapping or default value added.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveIsLineupSwipeTipsShownUseCase : FlowUseCase<Boolean> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<Boolean> {
        return repository.observeIsSwipeTipsShown()
    }
}
