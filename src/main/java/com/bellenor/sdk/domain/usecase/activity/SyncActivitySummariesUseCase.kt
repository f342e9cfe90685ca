/*
 * Refreshes activity summaries by calling ActivityRepository.refreshActivitySummaries directly on
 * execute, unlike RefreshActivitySummariesUseCase, which goes through SyncManager.
 */
package com.bellenor.sdk.domain.usecase.activity

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SyncActivitySummariesUseCase : ActionUseCase<Unit>() {

    private val activityRepository: ActivityRepository by SdkKoin.inject()

    override suspend fun execute() {
        activityRepository.refreshActivitySummaries()
    }
}
