/*
 * Exposes the lineup repository's flow of whether swipe tips were shown, unchanged, as a flow use
 * case.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits whether the lineup swipe tips have been shown.
 */
class IsLineupSwipeTipsShownUseCase : FlowUseCase<Boolean> {
    /**
     * Koin's inject is lazy, so the repository is resolved on first invoke and must be registered
     * by then.
     */
    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<Boolean> = repository.observeIsSwipeTipsShown()
}
