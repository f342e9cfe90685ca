/*
 * Asks the ad repository to record the first launch time each time this use case executes.
 */
package com.bellenor.usecase.ad

import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordFirstLaunchTimeUseCase : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily, on first access inside execute.
     */
    private val repository: AdRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.recordFirstLaunchTime()
    }
}
