/*
 * Exposes sending activity-summary read acknowledgements as an argument-free action that hands the
 * work straight to ActivityRepository.
 */
package com.bellenor.sdk.domain.usecase.activity

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class AckActivitySummaryReadUseCase : ActionUseCase<Unit>() {

    /**
     * Resolved lazily through SdkKoin on first access.
     */
    private val activityRepository: ActivityRepository by SdkKoin.inject()

    override suspend fun execute() {
        activityRepository.sendActivitySummaryReadAcks()
    }
}
