/*
 * Records that the lineup swipe tips were shown by calling the lineup repository on execute; it
 * takes no arguments.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SetLineupSwipeTipsShownUseCase : ActionUseCase<Unit>() {

    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.setSwipeTipsShown()
    }
}
